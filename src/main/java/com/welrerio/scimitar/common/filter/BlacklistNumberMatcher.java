/*
 * init loads the numbers of blacklist rows with n_type 1 into a static list, and matches scans a
 * text for any of them as a substring. matches only sees what the last successful init loaded, so
 * init must run first and again after the list changes.
 */
package com.welrerio.scimitar.common.filter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitarlb.util.Logger;

import java.util.ArrayList;

/**
 * Matches message bodies against the blacklisted numbers (n_type 1), so a text that names one of
 * them is blocked like the number itself.
 */
public class BlacklistNumberMatcher {
    /**
     * The list is shared by all callers and replaced as a whole by init, never edited in place.
     */
    private static ArrayList<String> numbers = new ArrayList<String>();

    public static void init(Context context) {
        // Rows go into a fresh list that is assigned only after the whole read, so matches never
        // sees a half-loaded list; if the query throws, the old list stays.
        ArrayList<String> loaded = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(BlacklistUris.blacklistUri(),
                    new String[] { "number" }, "n_type=1", null, null);
            while (cursor != null && cursor.moveToNext()) {
                // Empty numbers are skipped because every text contains the empty string, so one
                // such entry would match every message.
                if (!TextUtils.isEmpty(cursor.getString(0))) {
                    loaded.add(cursor.getString(0));
                }
            }
            numbers = loaded;
        } catch (Exception e) {
            Logger.error("BlacklistNumberMatcher", e.toString(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static boolean matches(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (String number : numbers) {
            // A plain substring test: the entry "5550101" matches "call 5550101 now" and also
            // "15550101".
            if (text.contains(number)) {
                return true;
            }
        }
        return false;
    }
}
