/*
 * Builds the provider's calllog table URI and row URIs; these match codes 111 and 112 in
 * BlacklistProvider, and blacklist writes notify the table URI.
 */
package com.welrerio.scimitar.blacklist.databases;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class CallLogUris implements BaseColumns {
    public static Uri callLogUri() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("content://")
                .append("borqsblacklist")
                .append("/")
                .append("calllog");

        return Uri.parse(buffer.toString());
    }

    public static Uri callLogUriWithId(long id) {
        return ContentUris.withAppendedId(callLogUri(), id);
    }
}
