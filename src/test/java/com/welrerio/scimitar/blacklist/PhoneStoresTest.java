/*
 * Robolectric tests of how the app reads and writes the phone's stores through
 * PhoneStoresProvider: thread ids, contact look-ups, restoring calls and SMS, and the NumberInfo
 * cache. The provider is registered again before each test, and one test replaces it with a
 * version whose contact query fails.
 */
package com.welrerio.scimitar.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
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
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PhoneStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void registerPhoneStores() {
        // Registering before each test gives every test the phone's content authorities.
        Robolectric.setupContentProvider(PhoneStoresProvider.class, PhoneStoresProvider.AUTHORITIES);
    }

    @Test
    public void aNumberKeepsItsThreadHoweverItIsWritten() {
        // Dashes do not change the thread: "555-1234" and "5551234" get one id, and a different
        // number gets another.
        long thread = TelephonyUris.getOrCreateThreadId(context, "555-1234");
        assertEquals(thread, TelephonyUris.getOrCreateThreadId(context, "5551234"));
        assertNotEquals(thread, TelephonyUris.getOrCreateThreadId(context, "5559876"));
    }

    /**
     * A contact is one Data row of phone MIME type that carries contact id, display name and
     * number.
     */
    private void addContact(int id, String name, String number) {
        ContentValues phone = new ContentValues();
        phone.put(Phone.CONTACT_ID, id);
        phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        phone.put(Phone.DISPLAY_NAME, name);
        phone.put(Phone.NUMBER, number);
        context.getContentResolver().insert(Data.CONTENT_URI, phone);
    }

    @Test
    public void aContactOnThePhoneIsFoundByItsNumber() {
        addContact(1, "Ann", "555-1234");

        // The contact was saved with dashes, yet the digits-only number still finds it, and an
        // unlisted number finds none.
        assertTrue(CommonUtils.hasContact(context, "5551234"));
        assertFalse(CommonUtils.hasContact(context, "5559876"));
    }

    @Test
    public void aRestoredCallIsInThePhonesCallLog() {
        // The row follows CallLogEntry's projection; the number is given with dashes, and the call
        // log is queried by digits only.
        MatrixCursor row = new MatrixCursor(CallLogEntry.getProjection(true));
        row.addRow(new Object[] { 1L, 1, "555-0101", 1000L, 12L, 1, 0 });
        row.moveToFirst();
        CallLogHelper.insertCallLogItem(context, new ContentValues(), CallLogEntry.fromCursor(context, row));

        Cursor calls = context.getContentResolver().query(CallLogCompat.getCallLogUri(),
                new String[] { "duration" }, "number = ?", new String[] { "5550101" }, null);
        // A duration of 12 shows the restored row kept the duration from the source row.
        assertTrue(calls.moveToFirst());
        assertEquals(12, calls.getInt(0));
        calls.close();
    }

    @Test
    public void aRestoredSmsIsInTheInbox() {
        // The SMS row follows AddressRecord's projection, and the inbox is then searched by the
        // number without dashes.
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
        addContact(2, "Bob", "555-0103");

        // A contact number is named with the contact's display name.
        NumberInfo info = NumberInfo.lookup("5550103", true);
        assertTrue(info.isContact());
        assertEquals("Bob", info.getName());

        // a short number keeps its one entry whatever number was looked up before it
        NumberInfo shortNumber = NumberInfo.lookup("911", true);
        NumberInfo.lookup("5551234", true);
        // Looking up "911", then another number, then "911" again returns the very same object.
        assertSame(shortNumber, NumberInfo.lookup("911", true));

        // an old phone (SDK 9) finds no contact for a stranger's number either
        String sdk = Build.VERSION.SDK;
        // The SDK string is set to "9" and restored in finally, so a failing assert cannot leave
        // other tests on the old value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", "9");
        try {
            assertFalse(NumberInfo.lookup("5550199", true).isContact());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", sdk);
        }
    }

    /** The phone's stores, whose contacts look-up of 555-0111 fails. */
    public static class FailingStores extends PhoneStoresProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (args != null && "1110555".equals(args[0])) {
                throw new IllegalStateException("contacts unavailable");
            }
            return super.query(uri, projection, selection, args, sortOrder);
        }
    }

    @Test
    public void theNumberCacheGoesOnAfterALookupFails() throws Exception {
        // Registering FailingStores replaces the plain provider for this test.
        Robolectric.setupContentProvider(FailingStores.class, PhoneStoresProvider.AUTHORITIES);
        addContact(3, "Cy", "555-0104");

        // This look-up hits the failing query; the test then checks that the cache still names
        // later numbers.
        NumberInfo.lookup("5550111", false);
        // the cache names numbers on its worker thread
        for (int i = 0; i < 300 && !"Cy".equals(NumberInfo.lookup("5550104", false).getName()); i++) {
            Thread.sleep(10);
        }
        assertEquals("Cy", NumberInfo.lookup("5550104", false).getName());
    }
}
