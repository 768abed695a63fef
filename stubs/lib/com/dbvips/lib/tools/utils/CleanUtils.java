/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: empties the
 * app's cache directory on external storage.
 */
package com.dbvips.lib.tools.utils;

import android.os.Environment;

import java.io.File;

public final class CleanUtils {

    private CleanUtils() {
    }

    /** Deletes everything in the external cache directory; true when all of it is gone. */
    public static boolean cleanExternalCache() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return false;
        File dir = Utils.getApp().getExternalCacheDir();
        if (dir == null) return false;
        return deleteChildren(dir);
    }

    /** Deletes everything in the folder, which stays; true when all of it is gone. */
    static boolean deleteChildren(File dir) {
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) ok &= delete(child);
        }
        return ok;
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }
}
