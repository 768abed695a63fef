/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: files by path.
 */
package com.dbvips.lib.tools.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** The File of the path, or null for a null or blank path. */
    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }
}
