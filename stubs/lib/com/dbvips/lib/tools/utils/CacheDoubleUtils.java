/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: the cache in
 * memory and on disk; its disk part is CacheDiskUtils' default cache, whose size is read and which
 * clear() empties.
 */
package com.dbvips.lib.tools.utils;

public final class CacheDoubleUtils {

    private final CacheDiskUtils disk;

    private CacheDoubleUtils(CacheDiskUtils disk) {
        this.disk = disk;
    }

    public static CacheDoubleUtils getInstance() {
        return new CacheDoubleUtils(CacheDiskUtils.getInstance());
    }

    /** Bytes of the disk part. */
    public long getCacheDiskSize() {
        return disk.getCacheSize();
    }

    /** Empties the cache, memory and disk. */
    public void clear() {
        disk.clear();
    }
}
