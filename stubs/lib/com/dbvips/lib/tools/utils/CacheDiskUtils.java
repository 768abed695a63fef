/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: the app's
 * disk cache, the folder "cacheUtils" in its cache directory; its size is read and it can be emptied.
 */
package com.dbvips.lib.tools.utils;

import java.io.File;

public final class CacheDiskUtils {

    private final File dir;

    private CacheDiskUtils(File dir) {
        this.dir = dir;
    }

    public static CacheDiskUtils getInstance() {
        return new CacheDiskUtils(new File(Utils.getApp().getCacheDir(), "cacheUtils"));
    }

    /** Bytes of all files in the cache folder. */
    public long getCacheSize() {
        return sizeOf(dir);
    }

    /** Deletes every file in the cache folder; true when all of them are gone. */
    public boolean clear() {
        return CleanUtils.deleteChildren(dir);
    }

    static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }
}
