/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: one result of a
 * CompressFileEngine (the source uri string and the compressed path, or null).
 */
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {

    void onCallback(String srcPath, String resultPath);
}
