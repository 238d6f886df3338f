/*
 * Builds the provider's keyword table URI and row URIs, which match codes 131 and 132; keyword/#
 * deletes notify the table URI built here.
 */
package com.welrerio.scimitar.blacklist.databases;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class KeywordUris implements BaseColumns {
    public static Uri keywordUri() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("content://")
              .append("borqsblacklist")
              .append("/")
              .append("keyword");

        return Uri.parse(buffer.toString());
    }

    public static Uri keywordUriWithId(long id) {
        return ContentUris.withAppendedId(keywordUri(), id);
    }
}
