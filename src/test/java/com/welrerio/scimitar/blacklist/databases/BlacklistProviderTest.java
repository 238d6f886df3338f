/*
 * Robolectric tests of the blacklist content provider through the app's helpers: list and keyword
 * rows, per-number details, the combined message list, filter results per channel and duplicate
 * inserts. count and filter query the resolver directly, and each closes its cursor.
 */
package com.welrerio.scimitar.blacklist.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.KeywordBlockList;
import com.welrerio.scimitar.blacklist.util.KeywordDbUtils;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlacklistProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * A null projection fetches every column; only the row count is used, and the cursor is closed
     * in finally.
     */
    private int count(Uri uri, String selection) {
        Cursor c = resolver.query(uri, null, selection, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    private int[] filter(String kind, String number) {
        Cursor c = resolver.query(Uri.parse("content://borqsblacklist/blacklist/" + kind + "/" + number),
                null, null, null, null);
        try {
            assertTrue(c.moveToFirst());
            return new int[] { c.getInt(0), c.getInt(1) };
        } finally {
            c.close();
        }
    }

    @Test
    public void listRowsAreInsertedQueriedUpdatedAndDeleted() {
        // The last argument is null here, which the helper is given instead of a list URI.
        Uri black = BlacklistUtils.insertBlockedNumber(context, "Ann", "5550101", BlacklistFlags.TYPE_LIMIT, 1, null);
        Uri white = BlacklistUtils.insertBlockedContact(context, "Bob", "5550102", null);
        assertEquals(1, count(BlacklistUris.blacklistUri(), "n_type=1 AND number='5550101'"));
        assertEquals(1, count(BlacklistUris.blacklistUri(), "n_type=2 AND number='5550102'"));

        // The update changes the note and the block type, and the row is then found through its
        // own URI.
        assertTrue(BlacklistUtils.updateBlockedNumber(context, black, "Ann B", BlacklistFlags.FLAG_BLOCK_SMS, 1));
        assertEquals(1, count(black, "note='Ann B' AND type=" + BlacklistFlags.FLAG_BLOCK_SMS));
        // The row id is the last path segment of the URI that the insert returned.
        assertTrue(BlacklistUtils.deleteBlockedNumberById(context, Long.parseLong(white.getLastPathSegment())));
        assertEquals(0, count(BlacklistUris.blacklistUri(), "number='5550102'"));

        Uri keyword = KeywordDbUtils.insertKeyword(context, "lottery", null, KeywordUris.keywordUri());
        // The update is given the old keyword "lottery" next to the new one "prize".
        assertTrue(KeywordDbUtils.updateKeyword(context, keyword, "prize", null, "lottery"));
        assertEquals(1, count(keyword, "keyword='prize'"));
        assertTrue(KeywordDbUtils.deleteKeywordById(context, Long.parseLong(keyword.getLastPathSegment()), "prize"));
        assertEquals(0, count(KeywordUris.keywordUri(), "keyword='prize'"));
    }

    @Test
    public void detailsListANumbersLogsNewestFirstAndSmsMmsListsAllMessages() {
        // One number gets a call at 1000, an SMS at 3000 and an MMS record at 2000; an SMS from
        // another number is added too.
        ContentValues call = new ContentValues();
        call.put("number", "5550201");
        call.put("date", 1000L);
        call.put("blog_type", 0);
        resolver.insert(CallLogUris.callLogUri(), call);
        ContentValues sms = SmsMmsUtils.buildTextValues(new ContentValues(), "5550201", "hi", null, 2);
        sms.put("date", 3000L);
        SmsMmsUtils.insertSms(context, sms);
        ContentValues mms = new ContentValues();
        mms.put("blog_type", 4);
        mms.put("number", "5550201");
        mms.put("date", 2000L);
        SmsMmsUtils.insertRecord(context, mms);
        SmsMmsUtils.insertSms(context, SmsMmsUtils.buildTextValues(new ContentValues(), "5550299", "other", null, 2));

        Cursor c = resolver.query(BlacklistUris.blacklistDetailUri("5550201"), null, null, null, null);
        assertEquals(3, c.getCount());
        int[] types = new int[3];
        for (int i = 0; c.moveToNext(); i++) {
            types[i] = c.getInt(1);
        }
        c.close();
        // Column 1 holds the type, and rows come newest first: SMS at 3000 is 2, MMS at 2000 is 4,
        // call at 1000 is 0.
        assertEquals("[2, 4, 0]", java.util.Arrays.toString(types));

        c = resolver.query(SmsUris.smsMmsUri(), null, null, null, null);
        int messages = 0;
        while (c.moveToNext()) {
            // The combined list counts both SMS rows and the MMS, three in all; the call is not
            // part of it.
            messages += c.getString(2).startsWith("55502") ? 1 : 0;
        }
        c.close();
        assertEquals(3, messages);
    }

    @Test
    public void filterBlocksListedChannelsPassesWhitelistAndFollowsStrangerPolicy() {
        // Call and SMS are blocked, MMS is not, so the mmsfilter result lacks the MMS bit.
        BlacklistUtils.insertBlockedNumber(context, null, "5550301",
                BlacklistFlags.FLAG_BLOCK_CALL | BlacklistFlags.FLAG_BLOCK_SMS, 1, null);
        assertTrue((filter("filter", "5550301")[0] & BlacklistFlags.FLAG_BLOCK_CALL) > 0);
        assertTrue((filter("smsfilter", "5550301")[0] & BlacklistFlags.FLAG_BLOCK_SMS) > 0);
        assertEquals(0, filter("mmsfilter", "5550301")[0] & BlacklistFlags.FLAG_BLOCK_MMS);

        BlacklistUtils.insertBlockedContact(context, null, "5550302", null);
        // A whitelisted number returns no block flags.
        assertEquals(0, filter("smsfilter", "5550302")[0]);

        // a stranger: let through by default, blocked as the policy of its channel says
        assertEquals(0, filter("filter", "5550303")[0]);
        // Stranger policy is set per channel under "stranger_" plus the channel's flag: "1" for
        // calls and "2" for MMS.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("stranger_" + BlacklistFlags.FLAG_BLOCK_CALL, "1")
                .putString("stranger_" + BlacklistFlags.FLAG_BLOCK_MMS, "2").commit();
        int[] call = filter("filter", "5550303");
        assertTrue((call[0] & BlacklistFlags.FLAG_BLOCK_CALL) > 0);
        // Policy "1" blocks and keeps a log, while policy "2" blocks and keeps no log.
        assertTrue(BlacklistUtils.keepsLog(call[1]));
        int[] mms = filter("mmsfilter", "5550303");
        assertTrue((mms[0] & BlacklistFlags.FLAG_BLOCK_MMS) > 0);
        assertFalse(BlacklistUtils.keepsLog(mms[1]));
    }

    @Test
    public void keywordOnlyMatchIsLeftToTheSmsReceiver() {
        KeywordDbUtils.insertKeyword(context, "casino", null, KeywordUris.keywordUri());
        // A keyword alone does not make the SMS filter block a number; the body test is done
        // separately by KeywordBlockList.
        assertEquals(BlacklistFlags.TYPE_NONE, filter("smsfilter", "5550401")[0]);
        assertTrue(KeywordBlockList.matchesKeyword(context, "best casino in town"));
    }

    @Test
    public void insertingAListedNumberAgainReportsTheDuplicate() throws Exception {
        BlacklistUtils.insertBlockedNumber(context, null, "5550501", BlacklistFlags.TYPE_LIMIT, 1, null);
        // A second insert of the same number returns null and leaves one row.
        assertNull(BlacklistUtils.insertBlockedNumber(context, null, "5550501", BlacklistFlags.TYPE_LIMIT, 1, null));
        assertEquals(1, count(BlacklistUris.blacklistUri(), "number='5550501'"));
        // The toast is polled up to 50 times at 20 ms, about one second, before its text is
        // checked.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("5550501 is already listed", ShadowToast.getTextOfLatestToast());
    }
}
