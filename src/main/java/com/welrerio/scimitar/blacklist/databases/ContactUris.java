/*
 * Holds the platform Contacts phone-data and phone-lookup URIs as shared static fields.
 */
package com.welrerio.scimitar.blacklist.databases;

import android.net.Uri;
import android.provider.ContactsContract;

public class ContactUris {
    public static Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    public static Uri phoneLookupUri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
}
