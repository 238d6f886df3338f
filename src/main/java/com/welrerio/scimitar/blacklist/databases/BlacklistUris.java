/*
 * Builds the provider's content URIs for the blacklist table, a single blacklist row and the
 * details view, all by string concatenation under the same authority the provider's matcher uses.
 */
package com.welrerio.scimitar.blacklist.databases;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class BlacklistUris implements BaseColumns {
    public static Uri blacklistUri() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("content://")
              .append("borqsblacklist")
              .append("/")
              .append("blacklist");

        return Uri.parse(buffer.toString());
    }

    public static Uri blacklistUriWithId(long id) {
        return ContentUris.withAppendedId(blacklistUri(), id);
    }

    public static Uri blacklistDetailUri(String phoneNumber) {
        StringBuffer buffer = new StringBuffer();

        buffer.append(blacklistDetailsUri().toString())
              .append("/")
              .append(phoneNumber);

        return Uri.parse(buffer.toString());
    }

    public static Uri blacklistDetailsUri() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(blacklistUri().toString())
              .append("/")
              .append("details");

        return Uri.parse(buffer.toString());
    }
}
