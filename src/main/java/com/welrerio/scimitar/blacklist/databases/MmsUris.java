/*
 * Builds the provider's mms table URI and mms/<id> row URIs, which match codes 124 and 125; the
 * row form is notified after single-message deletes.
 */
package com.welrerio.scimitar.blacklist.databases;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class MmsUris implements BaseColumns {
    public static Uri mmsUri() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("content://")
                .append("borqsblacklist")
                .append("/")
                .append("mms");

        return Uri.parse(buffer.toString());
    }

    public static Uri mmsUriWithId(long id) {
        return ContentUris.withAppendedId(mmsUri(), id);
    }
}
