// Stands in for the phone's own stores, which the host lacks: the call log (content://call_log/calls),
// contacts (content://com.android.contacts: data, data/phones, phone_lookup/<number>,
// contacts/<id>/photo), SMS (content://sms/inbox, sms/<id>), MMS (content://mms/inbox, mms/<id>,
// mms/<id>/part, mms/part/<id>, part files at _data) and threads (content://mms-sms/threadID,
// conversations, canonical-addresses). One SQLite database keeps the system's table and column names,
// so callers' selections that name those tables work. Register it for all its authorities:
// Robolectric.setupContentProvider(PhoneStoresProvider.class, PhoneStoresProvider.AUTHORITIES)
package com.android.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class PhoneStoresProvider extends ContentProvider {
    public static final String AUTHORITIES = "call_log;com.android.contacts;sms;mms;mms-sms";

    private static final int CALLS = 1, DATA = 2, PHONES = 3, PHONE_LOOKUP = 4, PHOTO = 5, SMS_INBOX = 6,
            SMS_ID = 7, MMS_INBOX = 8, MMS_ID = 9, MMS_PARTS = 10, PART_ID = 11, THREAD_ID = 12,
            CONVERSATIONS = 13, CANONICAL_ADDRESSES = 14;
    private static final String[] TABLES = { null, "calls", "data", "data", "phone_lookup_view", "data", "sms", "sms",
            "pdu", "pdu", "part", "part", "threads", "threads", "canonical_addresses" };

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        MATCHER.addURI("call_log", "calls", CALLS);
        MATCHER.addURI("com.android.contacts", "data", DATA);
        MATCHER.addURI("com.android.contacts", "data/phones", PHONES);
        MATCHER.addURI("com.android.contacts", "phone_lookup/*", PHONE_LOOKUP);
        MATCHER.addURI("com.android.contacts", "contacts/#/photo", PHOTO);
        MATCHER.addURI("sms", "inbox", SMS_INBOX);
        MATCHER.addURI("sms", "#", SMS_ID);
        MATCHER.addURI("mms", "inbox", MMS_INBOX);
        MATCHER.addURI("mms", "#", MMS_ID);
        MATCHER.addURI("mms", "#/part", MMS_PARTS);
        MATCHER.addURI("mms", "part/#", PART_ID);
        MATCHER.addURI("mms-sms", "threadID", THREAD_ID);
        MATCHER.addURI("mms-sms", "conversations", CONVERSATIONS);
        MATCHER.addURI("mms-sms", "canonical-addresses", CANONICAL_ADDRESSES);
    }

    private static final String[] SCHEMA = {
        "CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER, type INTEGER,"
                + " new INTEGER, name TEXT, numbertype INTEGER, numberlabel TEXT, countryiso TEXT, is_read INTEGER)",
        "CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT, display_name TEXT,"
                + " sort_key TEXT, lookup TEXT, photo_id INTEGER, data1 TEXT, data2 INTEGER, data3 TEXT, data4 TEXT,"
                + " data15 BLOB)",
        "CREATE TABLE phone_lookup (data_id INTEGER, normalized_number TEXT, min_match TEXT)",
        "CREATE VIEW phone_lookup_view AS SELECT contact_id AS _id, mimetype, display_name, lookup, photo_id,"
                + " data1 AS number, data2 AS type, data3 AS label, data4 AS normalized_number FROM data",
        "CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person INTEGER, date INTEGER,"
                + " date_sent INTEGER, protocol INTEGER, read INTEGER DEFAULT 0, status INTEGER, type INTEGER,"
                + " reply_path_present INTEGER, subject TEXT, body TEXT, service_center TEXT, locked INTEGER,"
                + " error_code INTEGER, seen INTEGER)",
        "CREATE TABLE pdu (_id INTEGER PRIMARY KEY, thread_id INTEGER, date INTEGER, date_sent INTEGER,"
                + " msg_box INTEGER, read INTEGER DEFAULT 0, seen INTEGER, m_id TEXT, sub TEXT, sub_cs INTEGER,"
                + " ct_t TEXT, ct_l TEXT, exp INTEGER, m_cls TEXT, m_type INTEGER, v INTEGER, m_size INTEGER,"
                + " pri INTEGER, rr INTEGER, rpt_a INTEGER, resp_st INTEGER, st INTEGER, tr_id TEXT, retr_st INTEGER,"
                + " retr_txt TEXT, retr_txt_cs INTEGER, read_status INTEGER, ct_cls INTEGER, resp_txt TEXT,"
                + " d_tm INTEGER, d_rpt INTEGER, locked INTEGER, text_only INTEGER)",
        "CREATE TABLE part (_id INTEGER PRIMARY KEY, mid INTEGER, seq INTEGER, ct TEXT, name TEXT, chset INTEGER,"
                + " cd TEXT, fn TEXT, cid TEXT, cl TEXT, ctt_s INTEGER, ctt_t TEXT, _data TEXT, text TEXT)",
        "CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY, address TEXT)",
        "CREATE TABLE threads (_id INTEGER PRIMARY KEY, date INTEGER, message_count INTEGER DEFAULT 0,"
                + " recipient_ids TEXT, snippet TEXT, snippet_cs INTEGER, read INTEGER DEFAULT 1,"
                + " type INTEGER DEFAULT 0, error INTEGER DEFAULT 0, has_attachment INTEGER DEFAULT 0)",
        "CREATE TRIGGER sms_thread AFTER INSERT ON sms BEGIN UPDATE threads SET date = new.date,"
                + " snippet = new.body, message_count = message_count + 1 WHERE _id = new.thread_id; END",
        "CREATE TRIGGER pdu_thread AFTER INSERT ON pdu BEGIN UPDATE threads SET date = new.date * 1000,"
                + " snippet = new.sub, message_count = message_count + 1 WHERE _id = new.thread_id; END",
        "CREATE TRIGGER part_cleanup AFTER DELETE ON pdu BEGIN DELETE FROM part WHERE mid = old._id; END",
    };

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "phonestores.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int match = MATCHER.match(uri);
        String where = null;
        String[] whereArgs = null;
        switch (match) {
        case CALLS:
        case DATA:
        case CONVERSATIONS:
        case CANONICAL_ADDRESSES:
            break;
        case PHONES:
            where = "mimetype = ?";
            whereArgs = new String[] { Phone.CONTENT_ITEM_TYPE };
            break;
        case PHONE_LOOKUP:
            where = "mimetype = ? AND PHONE_NUMBERS_EQUAL(number, ?)";
            whereArgs = new String[] { Phone.CONTENT_ITEM_TYPE, uri.getLastPathSegment() };
            break;
        case PHOTO:
            where = "contact_id = ? AND mimetype = ?";
            whereArgs = new String[] { uri.getPathSegments().get(1), Photo.CONTENT_ITEM_TYPE };
            break;
        case SMS_INBOX:
            where = "type = 1";
            break;
        case MMS_INBOX:
            where = "msg_box = 1";
            break;
        case MMS_PARTS:
            where = "mid = ?";
            whereArgs = new String[] { uri.getPathSegments().get(0) };
            break;
        case PART_ID:
            where = "_id = ?";
            whereArgs = new String[] { uri.getLastPathSegment() };
            break;
        case THREAD_ID:
            where = "_id = ?";
            whereArgs = new String[] { String.valueOf(threadId(db, uri.getQueryParameter("recipient"))) };
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return db.query(TABLES[match], projection, DatabaseUtils.concatenateWhere(where, selection),
                append(whereArgs, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues(initialValues);
        int match = MATCHER.match(uri);
        Uri base = uri;
        switch (match) {
        case CALLS:
        case DATA:
            break;
        case SMS_INBOX:
            base = Uri.parse("content://sms");
            values.put("type", 1);
            String address = values.getAsString("address");
            if (!values.containsKey("thread_id") && !TextUtils.isEmpty(address)) {
                values.put("thread_id", threadId(db, address));
            }
            break;
        case MMS_INBOX:
            base = Uri.parse("content://mms");
            values.put("msg_box", 1);
            break;
        case MMS_PARTS:
            base = Uri.parse("content://mms/part");
            values.put("mid", uri.getPathSegments().get(0));
            String ct = values.getAsString("ct");
            // Like the phone's store, text and SMIL stay in the row and any other part gets a new file.
            if (!"text/plain".equals(ct) && !"application/smil".equals(ct)) {
                try {
                    values.put("_data", File.createTempFile("PART_", null,
                            getContext().getDir("parts", Context.MODE_PRIVATE)).getPath());
                } catch (IOException e) {
                    throw new IllegalStateException("Unable to create new part file", e);
                }
            }
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        long id = db.insert(TABLES[match], null, values);
        if (id < 0) {
            return null;
        }
        if (Phone.CONTENT_ITEM_TYPE.equals(values.getAsString("mimetype"))) {
            String normalized = PhoneNumberUtils.normalizeNumber(values.getAsString(Phone.NUMBER));
            ContentValues lookup = new ContentValues();
            lookup.put("data_id", id);
            lookup.put("normalized_number", normalized);
            lookup.put("min_match", PhoneNumberUtils.toCallerIDMinMatch(normalized));
            db.insert("phone_lookup", null, lookup);
        }
        Uri inserted = ContentUris.withAppendedId(base, id);
        return notify(inserted, inserted);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int match = MATCHER.match(uri);
        if (match == CALLS) {
            return notify(uri, db.delete("calls", selection, selectionArgs));
        }
        if (match != SMS_ID && match != MMS_ID) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String where = DatabaseUtils.concatenateWhere("_id = ?", selection);
        String[] whereArgs = append(new String[] { uri.getLastPathSegment() }, selectionArgs);
        if (match == MMS_ID) {
            // The trigger part_cleanup drops the message's part rows; their files go here.
            Cursor files = db.rawQuery("SELECT _data FROM part WHERE _data IS NOT NULL AND mid IN"
                    + " (SELECT _id FROM pdu WHERE " + where + ")", whereArgs);
            while (files.moveToNext()) {
                new File(files.getString(0)).delete();
            }
            files.close();
        }
        return notify(uri, db.delete(TABLES[match], where, whereArgs));
    }

    // Like the phone's providers, a change is announced to the observers of the changed URI.
    private <T> T notify(Uri uri, T result) {
        getContext().getContentResolver().notifyChange(uri, null);
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Update throws for every URI in this stub, unlike the phone's providers, which update the
        // rows the URI and selection match.
        throw new UnsupportedOperationException("Unknown URI " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // getType gives null for every URI in this stub, while the phone's providers return the
        // MIME type of the matched URI.
        return null;
    }

    private static String[] append(String[] whereArgs, String[] selectionArgs) {
        return selectionArgs == null ? whereArgs : DatabaseUtils.appendSelectionArgs(whereArgs, selectionArgs);
    }

    /** Finds or makes the thread of one recipient, matching addresses as phone numbers. */
    private static long threadId(SQLiteDatabase db, String recipient) {
        long address = idOf(db, "canonical_addresses", "PHONE_NUMBERS_EQUAL(address, ?)", recipient);
        if (address < 0) {
            ContentValues values = new ContentValues();
            values.put("address", recipient);
            address = db.insert("canonical_addresses", null, values);
        }
        long thread = idOf(db, "threads", "recipient_ids = ?", String.valueOf(address));
        if (thread < 0) {
            ContentValues values = new ContentValues();
            values.put("recipient_ids", String.valueOf(address));
            values.put("date", System.currentTimeMillis());
            thread = db.insert("threads", null, values);
        }
        return thread;
    }

    private static long idOf(SQLiteDatabase db, String table, String where, String arg) {
        Cursor cursor = db.query(table, new String[] { "_id" }, where, new String[] { arg }, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }
}
