package com.welrerio.scimitar.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;

import com.android.providers.PhoneStoresProvider;
import com.welrerio.scimitar.blacklist.databases.TelephonyUris;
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
}
