/*
 * Collects platform telephony URIs for conversations, canonical addresses, inboxes and MMS parts,
 * and looks up a thread id for a recipient through the mms-sms threadID URI.
 */
package com.welrerio.scimitar.blacklist.databases;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import com.welrerio.scimitarlb.util.Logger;

public class TelephonyUris {
    public static Uri conversationsUri = Telephony.MmsSms.CONTENT_CONVERSATIONS_URI.buildUpon()
            .appendQueryParameter("simple", "true").build();

    public static Uri canonicalAddressesUri = Uri.parse("content://mms-sms/canonical-addresses");

    /**
     * Column pair for reading thread address rows: the row id and the address.
     */
    public static final String[] threadAddressColumns = new String[] { "_id", "address" };

    /**
     * Queries the threadID URI with the recipient in its query string and returns the _id from the
     * first row. A null cursor or an empty result is logged and ends in IllegalArgumentException,
     * so callers never receive a sentinel id.
     */
    public static long getOrCreateThreadId(Context context, String recipient) {
        Uri uri = Uri.parse("content://mms-sms/threadID?recipient=" + recipient);

        String[] projection = new String[] { "_id" };

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                } else {
                    Logger.error("BlacklistColumns",
                            "getOrCreateThreadId returned no rows!");
                }
            } finally {
                // Closing in finally also runs on the early return of the found id.
                cursor.close();
            }
        }

        Logger.error("BlacklistColumns",
                "getOrCreateThreadId failed with uri " + uri.toString());

        throw new IllegalArgumentException("Unable to find or allocate a thread ID.");
    }

    public static Uri smsInboxUri() {
        return Telephony.Sms.Inbox.CONTENT_URI;
    }

    public static Uri mmsInboxUri() {
        return Telephony.Mms.Inbox.CONTENT_URI;
    }

    public static Uri smsUri() {
        return Telephony.Sms.CONTENT_URI;
    }

    public static Uri mmsBaseUri() {
        return Telephony.Mms.CONTENT_URI;
    }

    public static Uri mmsPartUri(long mid) {
        return Uri.parse("content://mms/" + mid + "/part");
    }
}
