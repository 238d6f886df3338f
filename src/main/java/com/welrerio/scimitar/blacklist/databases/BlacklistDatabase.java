package com.welrerio.scimitar.blacklist.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitarlb.util.CommonUtils;

/**
 * The store behind BlacklistProvider: the blacklist/whitelist numbers, the block logs of calls,
 * SMS and MMS (with the MMS parts) and the keywords.
 */
public class BlacklistDatabase extends SQLiteOpenHelper {
    private static BlacklistDatabase instance;

    private BlacklistDatabase(Context context) {
        super(context, "blacklist.db", null, 1);
    }

    public static synchronized BlacklistDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new BlacklistDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE blacklist (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, type INTEGER,"
                + " date INTEGER, note TEXT, n_type INTEGER, n_set INTEGER)");
        db.execSQL("CREATE TABLE calllog (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, number TEXT,"
                + " date INTEGER, duration INTEGER, is_read INTEGER, blog_type INTEGER)");
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, blog_type INTEGER, type INTEGER,"
                + " address TEXT, date INTEGER, body TEXT, subject TEXT, read INTEGER)");
        db.execSQL("CREATE TABLE mms (_id INTEGER PRIMARY KEY AUTOINCREMENT, blog_type INTEGER, msg_box INTEGER,"
                + " number TEXT, date INTEGER, sub TEXT, sub_cs INTEGER, read INTEGER, m_type INTEGER, v INTEGER,"
                + " exp INTEGER, ct_l TEXT, m_size INTEGER, m_cls TEXT, tr_id TEXT, st INTEGER, bodytext TEXT)");
        db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, chset INTEGER,"
                + " seq INTEGER, ct TEXT, name TEXT, cd TEXT, fn TEXT, cl TEXT, text TEXT, cid TEXT, _data TEXT,"
                + " ctt_s INTEGER, ctt_t TEXT)");
        db.execSQL("CREATE TABLE keyword (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, keyword TEXT,"
                + " date INTEGER, note TEXT, n_type INTEGER, n_set INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public long insert(String table, ContentValues values) {
        return getDatabase().insert(table, null, values);
    }

    public int update(String table, ContentValues values, String selection, String[] selectionArgs) {
        return getDatabase().update(table, values, selection, selectionArgs);
    }

    public int delete(String table, String selection, String[] selectionArgs) {
        return getDatabase().delete(table, selection, selectionArgs);
    }

    /**
     * One row {type, n_set} for the number on the channel of the filter code (91 voice call, 92
     * video call, 93 SMS, 94 MMS): the channel bit in type blocks, NO_LOG_MASK in n_set drops the
     * log. A blacklist row answers with its own type; a whitelist row passes. Other numbers follow
     * the no-number, contact and stranger rules; when those pass an SMS, the type is TYPE_NONE so
     * the receiver still matches the body.
     */
    public Cursor queryFilter(Context context, String number, int code) {
        int channel = code == 91 ? BlacklistFlags.FLAG_BLOCK_CALL
                : code == 92 ? BlacklistFlags.FLAG_BLOCK_VIDEO_CALL
                : code == 93 ? BlacklistFlags.FLAG_BLOCK_SMS : BlacklistFlags.FLAG_BLOCK_MMS;
        MatrixCursor result = new MatrixCursor(new String[] { "type", "n_set" });

        Cursor row = getDatabase().query("blacklist", new String[] { "type", "n_set", "n_type" },
                NumberInfo.buildNumberEqualsParam("number"), new String[] { number }, null, null, null);
        try {
            if (row.moveToFirst()) {
                if (row.getInt(2) == 2 && BlacklistPreferences.isRuleWhitelistEnabled(context)) {
                    result.addRow(new Object[] { 0, row.getInt(1) });
                    return result;
                }
                if (row.getInt(2) == 1 && BlacklistPreferences.isRuleBlacklistEnabled(context)) {
                    result.addRow(new Object[] { row.getInt(0), row.getInt(1) });
                    return result;
                }
            }
        } finally {
            row.close();
        }

        String policy;
        if (TextUtils.isEmpty(number)) {
            policy = BlacklistPreferences.isBlockNoneNumberCalls(context) ? "1" : "0";
        } else if (CommonUtils.hasContact(context, number)) {
            policy = (BlacklistPreferences.getBlockedContactGroups(context) & channel) != 0 ? "1" : "0";
        } else if (channel == BlacklistFlags.FLAG_BLOCK_CALL) {
            policy = BlacklistPreferences.getStrangerCallPolicy(context);
        } else if (channel == BlacklistFlags.FLAG_BLOCK_VIDEO_CALL) {
            policy = BlacklistPreferences.getStrangerOtherPolicy(context);
        } else if (channel == BlacklistFlags.FLAG_BLOCK_SMS) {
            policy = BlacklistPreferences.getStrangerSmsPolicy(context);
        } else {
            policy = BlacklistPreferences.getStrangerMmsPolicy(context);
        }

        // stranger policy: "0" lets through, "1" blocks, "2" blocks without a log
        if ("1".equals(policy)) {
            result.addRow(new Object[] { channel, 0 });
        } else if ("2".equals(policy)) {
            result.addRow(new Object[] { channel, BlacklistFlags.NO_LOG_MASK });
        } else {
            result.addRow(new Object[] { code == 93 ? BlacklistFlags.TYPE_NONE : 0, 0 });
        }
        return result;
    }
}
