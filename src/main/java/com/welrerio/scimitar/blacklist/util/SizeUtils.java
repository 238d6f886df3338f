/*
 * Formats a byte count for display: plain bytes under 1024, else KB or MB with one decimal, e.g.
 * 1536 gives "1.5 KB".
 */
package com.welrerio.scimitar.blacklist.util;

public class SizeUtils {
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            return String.format("%.1f KB", size / 1024f);
        }
        return String.format("%.1f MB", size / (1024f * 1024f));
    }
}
