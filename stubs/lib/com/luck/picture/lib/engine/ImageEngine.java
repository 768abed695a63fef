/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: how the gallery
 * loads its thumbnails.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadGridImage(Context context, String url, ImageView imageView);
}
