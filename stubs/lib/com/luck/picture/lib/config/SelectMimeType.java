/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: the kinds of media
 * to pick. Only images are served.
 */
package com.luck.picture.lib.config;

public final class SelectMimeType {

    public static final int TYPE_IMAGE = 1;

    private SelectMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
