/*
 * Builds part URIs for the provider: the plain part table, code 126, and the per-message form with
 * the message id as the first segment, code 127.
 */
package com.welrerio.scimitar.blacklist.databases;

import android.net.Uri;
import android.provider.BaseColumns;

public class PartUris implements BaseColumns {
    public static Uri partUri() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("content://")
              .append("borqsblacklist")
              .append("/")
              .append("part");

        return Uri.parse(buffer.toString());
    }

    /**
     * For message 5 this yields a path ending in 5/part, the form from which the provider reads
     * the id with get(0).
     */
    public static Uri partUriForMessage(long messageId) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("content://")
              .append("borqsblacklist")
              .append("/")
              .append(messageId).append("/")
              .append("part");

        return Uri.parse(buffer.toString());
    }
}
