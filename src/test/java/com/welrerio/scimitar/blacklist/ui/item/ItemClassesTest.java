/*
 * Robolectric tests that write rows through the app's util helpers into the real stores, then read
 * them back through each item class's projection and cursor factory. first() runs each query,
 * requires at least one row and hands the first row to the reader. Selection is tested by passing
 * the row's own id in the map or list a factory takes. The details test also rebinds one inflated
 * row view to check that it does not keep state from the earlier binding.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.NotificationInd;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.databases.CallLogUris;
import com.welrerio.scimitar.blacklist.databases.KeywordUris;
import com.welrerio.scimitar.blacklist.databases.MmsUris;
import com.welrerio.scimitar.blacklist.databases.PartUris;
import com.welrerio.scimitar.blacklist.databases.SmsUris;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.CallLogHelper;
import com.welrerio.scimitar.blacklist.util.KeywordDbUtils;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class ItemClassesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * Asserts a first row exists, applies the reader to it, and closes the cursor in the finally
     * block even when the assertion fails.
     */
    private <T> T first(Uri uri, String[] projection, String selection, Function<Cursor, T> read) {
        Cursor c = resolver.query(uri, projection, selection, null, null);
        try {
            assertTrue(c.moveToFirst());
            return read.apply(c);
        } finally {
            c.close();
        }
    }

    @Test
    public void listRowsComeBackAsBlacklistAndKeywordItems() {
        Uri uri = BlacklistUtils.insertBlockedNumber(context, "Ann", "5551001",
                BlacklistFlags.FLAG_BLOCK_CALL | BlacklistFlags.FLAG_BLOCK_SMS, 1, null);
        HashMap<Long, String> selected = new HashMap<Long, String>();
        // The selection map is keyed by the inserted row's id, which makes isSelected true for it.
        selected.put(ContentUris.parseId(uri), "5551001");
        BlacklistItem item = first(uri, BlacklistItem.PROJECTION, null,
                c -> BlacklistItem.fromCursor(context, c, selected));
        assertEquals("5551001", item.getNumber());
        assertEquals("Ann", item.getName());
        assertEquals(BlacklistFlags.FLAG_BLOCK_CALL | BlacklistFlags.FLAG_BLOCK_SMS, item.getBlockType());
        assertEquals(1, item.getNumberType());
        assertTrue(item.isSelected());

        Uri keyword = KeywordDbUtils.insertKeyword(context, "loan", null, KeywordUris.keywordUri());
        // No selection is passed for keywords.
        assertEquals("loan", first(keyword, KeywordItem.PROJECTION, null,
                c -> KeywordItem.create(context, c, null)).getKeyword());
    }

    @Test
    public void blockedSmsComesBackAsRecordListRowAndDetailsRow() {
        SmsMmsUtils.insertSms(context, SmsMmsUtils.buildTextValues(new ContentValues(), "5554001", "hello", "re", 3));
        // Filters by address in SQL, so the first row is the inserted message.
        AddressRecord record = first(SmsUris.smsUri(), AddressRecord.PROJECTION, "address='5554001'",
                c -> AddressRecord.fromCursor(context, c));
        assertEquals("hello", record.getBody());
        assertEquals("re", record.getSubject());

        Cursor c = resolver.query(SmsUris.smsMmsUri(), BlockMessageItem.PROJECTION, null, null, null);
        BlockMessageItem row = null;
        // Column 2 of the combined SMS and MMS projection holds the address. A later matching row
        // would replace an earlier one.
        while (c.moveToNext()) {
            if ("5554001".equals(c.getString(2))) {
                row = BlockMessageItem.create(context, c, null);
            }
        }
        c.close();
        // The same message read through both projections has the same id.
        assertEquals(record.getId(), row.getId());
        assertEquals(3, row.getType());

        BlacklistDetailsData details = first(BlacklistUris.blacklistDetailUri("5554001"), null, null,
                c2 -> BlacklistDetailsData.fromCursor(context, c2));
        assertEquals(3, details.getType());
        assertEquals("hello", details.getBody());

        // a row that showed a call, bound again to the message, shows the message's date title
        MatrixCursor call = new MatrixCursor(BlacklistDetailsData.CALL_LOG_COLUMNS);
        // Values follow the order of CALL_LOG_COLUMNS.
        call.addRow(new Object[] { 1, 0, "5554001", 1000L, null, 0, null, 0 });
        call.moveToFirst();
        BlacklistDetailsItem view = (BlacklistDetailsItem) LayoutInflater.from(context).inflate(R.layout.item_blacklistdetails, null);
        String[] types = context.getResources().getStringArray(R.array.blockingType);
        // The first bind shows a call, the second a message, on the same view.
        view.bind(context, BlacklistDetailsData.fromCursor(context, call), types);
        view.bind(context, details, types);
        assertEquals(View.VISIBLE, view.findViewById(android.R.id.title).getVisibility());
    }

    @Test
    public void blockedMmsComesBackWithItsPart() throws Exception {
        NotificationInd ind = new NotificationInd();
        ind.setSubject(new EncodedStringValue("Photo"));
        // The MMS notification fields are byte arrays; the content location is read back as a
        // string.
        ind.setContentLocation("http://mmsc/1".getBytes());
        ind.setMessageClass("personal".getBytes());
        ind.setTransactionId("t1".getBytes());
        Uri uri = SmsMmsUtils.insertRecord(context, SmsMmsUtils.buildNotificationValues(new ContentValues(), ind, "5552001"));
        ContentValues part = new ContentValues();
        part.put("ct", "text/plain");
        part.put("text", "see you");
        // The part is linked to the message through the id parsed from the URI returned by the
        // insert.
        resolver.insert(PartUris.partUriForMessage(ContentUris.parseId(uri)), part);

        BlockLogRecord record = first(MmsUris.mmsUriWithId(ContentUris.parseId(uri)), BlockLogRecord.PROJECTION,
                null, c -> BlockLogRecord.fromCursor(context, c));
        assertEquals("5552001", record.getNumber());
        assertEquals("Photo", record.getSubject());
        assertEquals("http://mmsc/1", record.getContentLocation());
        // Parts are found by the record's id, so the id must round-trip through BlockLogRecord.
        MmsPartColumns columns = first(PartUris.partUriForMessage(record.getId()), MmsPartColumns.PROJECTION,
                null, c -> MmsPartColumns.fromCursor(context, c));
        assertEquals("text/plain", columns.getContentType());
        assertEquals("see you", columns.getText());
    }

    @Test
    public void blockedCallComesBackAsCallLogRow() {
        MatrixCursor system = new MatrixCursor(CallLogEntry.getProjection(false));
        // A row shaped like the system call log projection, in its column order.
        system.addRow(new Object[] { 7, 3, "5553001", 4000L, 12L, 1 });
        system.moveToFirst();
        // Copies that row into the app's own call log through the values fillCallLogValues builds.
        CallLogHelper.insertCallLog(context,
                CallLogHelper.fillCallLogValues(new ContentValues(), CallLogEntry.fromCursor(context, system)));

        ArrayList<Long> selected = new ArrayList<Long>();
        BlockCallLogData data = first(CallLogUris.callLogUri(), BlockCallLogData.PROJECTION, "number='5553001'",
                c -> {
                    // The row's own id goes into the list before fromCursor runs, so the record
                    // reports itself selected.
                    selected.add(c.getLong(0));
                    return BlockCallLogData.fromCursor(context, c, selected);
                });
        assertEquals(3, data.getType());
        assertEquals(4000L, data.getDate());
        assertEquals(12L, data.getDuration());
        assertTrue(data.isSelected());
    }
}
