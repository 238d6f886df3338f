package com.welrerio.scimitar.blacklist.monitor.logic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.NotificationInd;
import com.welrerio.scimitar.blacklist.databases.TelephonyUris;
import com.welrerio.scimitar.blacklist.monitor.mms.WapPduParser;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Writes blocked SMS, WAP pushes and MMS notifications into the block log. From Android 4.4 on
 * the phone's SMS app stores a message even when the broadcast is aborted, so the copy of a
 * blocked message is taken out of the phone's store when it appears, for a minute after the block.
 */
public class BlacklistLogger {
    private static final String TAG = "BlacklistLogger";
    private static final long COPY_WINDOW = 60000L;

    private final Context context;
    /** {sender or MMS content location, block time, 2 SMS or 4 MMS} of each copy looked for */
    private final ArrayList<Object[]> blocked = new ArrayList<Object[]>();
    private final ContentObserver storeObserver;

    public BlacklistLogger(Context context) {
        this.context = context;
        storeObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                removeStoredCopies();
            }
        };
        final ContentResolver resolver = context.getContentResolver();
        resolver.registerContentObserver(TelephonyUris.smsUri(), true, storeObserver);
        resolver.registerContentObserver(TelephonyUris.mmsBaseUri(), true, storeObserver);
    }

    public Uri insertSmsLog(Intent intent, String address) {
        final String body = SmsMmsUtils.concatBodies(SmsMmsUtils.getSmsMessages(intent));
        return SmsMmsUtils.insertSms(context, SmsMmsUtils.buildTextValues(new ContentValues(), address, body, null, 2));
    }

    /**
     * Logs the text and URL of an SI/SL push; a push the parser refuses is not logged.
     */
    public Uri insertWapPushLog(Intent intent, String address) {
        final String text = new WapPduParser().parse(intent.getByteArrayExtra("header"),
                intent.getByteArrayExtra("data"));
        if (text == null) {
            return null;
        }
        return SmsMmsUtils.insertSms(context, SmsMmsUtils.buildTextValues(new ContentValues(), address, text, null, 3));
    }

    public Uri insertMmsLog(Intent intent, String address) {
        final GenericPdu pdu = SmsMmsUtils.getPduFromIntent(intent);
        if (!(pdu instanceof NotificationInd)) {
            return null;
        }
        return SmsMmsUtils.insertRecord(context,
                SmsMmsUtils.buildNotificationValues(new ContentValues(), (NotificationInd) pdu, address));
    }

    public void onSmsBlocked(String address) {
        blocked.add(new Object[] { address, System.currentTimeMillis(), 2 });
        removeStoredCopies();
    }

    public void onMmsBlocked(String contentLocation) {
        blocked.add(new Object[] { contentLocation, System.currentTimeMillis(), 4 });
        removeStoredCopies();
    }

    public void release() {
        context.getContentResolver().unregisterContentObserver(storeObserver);
        blocked.clear();
    }

    private void removeStoredCopies() {
        final long now = System.currentTimeMillis();
        for (Iterator<Object[]> i = blocked.iterator(); i.hasNext();) {
            final Object[] message = i.next();
            final long time = (Long) message[1];
            if (removeStoredCopy((String) message[0], time, (Integer) message[2]) > 0 || time < now - COPY_WINDOW) {
                i.remove();
            }
        }
    }

    /**
     * An SMS is found by its sender and the time it came, an MMS notification by its content location.
     * Only unread rows are taken: a restore from the block log writes the message as read.
     */
    private int removeStoredCopy(String key, long time, int type) {
        int removed = 0;
        Cursor c = null;
        try {
            if (type == 4) {
                c = context.getContentResolver().query(TelephonyUris.mmsInboxUri(), new String[] { "_id" },
                        "read=0 AND ct_l=?", new String[] { key }, null);
            } else {
                c = context.getContentResolver().query(TelephonyUris.smsInboxUri(), new String[] { "_id" },
                        "read=0 AND " + NumberInfo.buildNumberEqualsParam("address") + " AND date>=?",
                        new String[] { key, String.valueOf(time - COPY_WINDOW) }, null);
            }
            while (c != null && c.moveToNext()) {
                removed += SmsMmsUtils.deleteById(context, c.getLong(0), type);
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString(), e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return removed;
    }
}
