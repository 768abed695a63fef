/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: one picked or
 * taken picture. path is where to show it from, realPath the file, compressPath the compressed copy
 * when compression made one. showViewType is the app's own mark of how a grid shows the item
 * (0 for what the selector returns).
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private String realPath;
    private String compressPath;
    private boolean compressed;
    private int showViewType;

    public LocalMedia(int showViewType) {
        this.showViewType = showViewType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public int getShowViewType() {
        return showViewType;
    }

    public void setShowViewType(int showViewType) {
        this.showViewType = showViewType;
    }
}
