package com.welrerio.scimitar.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;

import com.android.providers.PhoneStoresProvider;
import com.welrerio.scimitar.blacklist.databases.CallLogCompat;
import com.welrerio.scimitar.blacklist.databases.TelephonyUris;
import com.welrerio.scimitar.blacklist.ui.item.AddressRecord;
import com.welrerio.scimitar.blacklist.ui.item.CallLogEntry;
import com.welrerio.scimitar.blacklist.util.CallLogHelper;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitarlb.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void registerPhoneStores() {
        Robolectric.setupContentProvider(PhoneStoresProvider.class, PhoneStoresProvider.AUTHORITIES);
    }

    @Test
    public void aNumberKeepsItsThreadHoweverItIsWritten() {
        long thread = TelephonyUris.getOrCreateThreadId(context, "555-1234");
        assertEquals(thread, TelephonyUris.getOrCreateThreadId(context, "5551234"));
        assertNotEquals(thread, TelephonyUris.getOrCreateThreadId(context, "5559876"));
    }

    @Test
    public void aContactOnThePhoneIsFoundByItsNumber() {
        ContentValues phone = new ContentValues();
        phone.put(Phone.CONTACT_ID, 1);
        phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        phone.put(Phone.DISPLAY_NAME, "Ann");
        phone.put(Phone.NUMBER, "555-1234");
        context.getContentResolver().insert(Data.CONTENT_URI, phone);

        assertTrue(CommonUtils.hasContact(context, "5551234"));
        assertFalse(CommonUtils.hasContact(context, "5559876"));
    }

    @Test
    public void aRestoredCallIsInThePhonesCallLog() {
        MatrixCursor row = new MatrixCursor(CallLogEntry.getProjection(true));
        row.addRow(new Object[] { 1L, 1, "555-0101", 1000L, 12L, 1, 0 });
        row.moveToFirst();
        CallLogHelper.insertCallLogItem(context, new ContentValues(), CallLogEntry.fromCursor(context, row));

        Cursor calls = context.getContentResolver().query(CallLogCompat.getCallLogUri(),
                new String[] { "duration" }, "number = ?", new String[] { "5550101" }, null);
        assertTrue(calls.moveToFirst());
        assertEquals(12, calls.getInt(0));
        calls.close();
    }

    @Test
    public void aRestoredSmsIsInTheInbox() {
        MatrixCursor row = new MatrixCursor(AddressRecord.PROJECTION);
        row.addRow(new Object[] { 1L, 1, "555-0102", 2000L, "hello", null, 1 });
        row.moveToFirst();
        SmsMmsUtils.insertSmsItem(context, new ContentValues(), AddressRecord.fromCursor(context, row));

        Cursor inbox = context.getContentResolver().query(TelephonyUris.smsInboxUri(),
                new String[] { "body" }, "address = ?", new String[] { "5550102" }, null);
        assertTrue(inbox.moveToFirst());
        assertEquals("hello", inbox.getString(0));
        inbox.close();
    }

    @Test
    public void aContactOnThePhoneIsNamedByTheNumberCache() {
        ContentValues phone = new ContentValues();
        phone.put(Phone.CONTACT_ID, 2);
        phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        phone.put(Phone.DISPLAY_NAME, "Bob");
        phone.put(Phone.NUMBER, "555-0103");
        context.getContentResolver().insert(Data.CONTENT_URI, phone);

        NumberInfo info = NumberInfo.lookup("5550103", true);
        assertTrue(info.isNameOnly());
        assertEquals("Bob", info.getName());
    }
}
