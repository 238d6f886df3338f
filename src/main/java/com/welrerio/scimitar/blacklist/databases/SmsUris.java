/*
 * Builds the provider's sms table and row URIs, plus the smsmms URI for the combined SMS and MMS
 * list.
 */
package com.welrerio.scimitar.blacklist.databases;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class SmsUris implements BaseColumns {
    public static Uri smsUri() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("content://")
                .append("borqsblacklist")
                .append("/")
                .append("sms");

        return Uri.parse(buffer.toString());
    }

    public static Uri smsUriWithId(long id) {
        return ContentUris.withAppendedId(smsUri(), id);
    }

    /**
     * smsmms is the URI the combined-list cursor watches, and it is notified by SMS, MMS, part and
     * blacklist writes.
     */
    public static Uri smsMmsUri() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("content://")
                .append("borqsblacklist")
                .append("/")
                .append("smsmms");

        return Uri.parse(buffer.toString());
    }
}
