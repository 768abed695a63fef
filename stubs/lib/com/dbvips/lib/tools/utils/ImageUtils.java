/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: decodes
 * encoded image bytes (PNG, JPEG ...) into a Bitmap.
 */
package com.dbvips.lib.tools.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** The decoded picture, or null for no bytes or bytes that are no image. */
    public static Bitmap bytes2Bitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
