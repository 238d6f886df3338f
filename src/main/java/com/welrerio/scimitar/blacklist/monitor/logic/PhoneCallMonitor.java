package com.welrerio.scimitar.blacklist.monitor.logic;

import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.welrerio.scimitar.blacklist.databases.BlacklistDatabase;
import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.databases.CallLogCompat;
import com.welrerio.scimitar.blacklist.monitor.BlacklistNotifier;
import com.welrerio.scimitar.blacklist.ui.item.CallLogEntry;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.CallLogHelper;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitar.blacklist.util.PhoneUtils;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

/**
 * Ends a ringing call the filter blocks. Once it has ended, the phone's call-log entry of the call
 * is moved into the block log (unless the number is blocked without a log) and announced; the
 * entry is taken when it appears. A call let through that ends after a short ring, or without a
 * number, and was not answered brings the offer to blacklist the caller.
 */
public class PhoneCallMonitor {
    private static final String TAG = "PhoneCallMonitor";
    /** the phone dates its entry when the call came in, a little before the ring reaches the listener */
    private static final long ENTRY_WINDOW = 60000L;

    private final Context context;
    private final ContentObserver callLogObserver;

    private String blockedNumber;
    private long ringTime;
    private boolean saveLog;
    private boolean answered;

    /** the ended blocked call whose call-log entry is still to be taken */
    private String endedNumber;
    private long endedRingTime;
    private boolean endedSaveLog;
    private int endedEvent;

    public PhoneCallMonitor(Context context) {
        this.context = context;
        callLogObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                takeCallLogEntry();
            }
        };
        context.getContentResolver().registerContentObserver(CallLogCompat.getCallLogUri(), true, callLogObserver);
    }

    public void onRinging(String number) {
        blockedNumber = null;
        answered = false;
        ringTime = System.currentTimeMillis();
        Cursor c = null;
        try {
            c = BlacklistDatabase.getInstance(context).queryFilter(context, number, 91);
            if (c.moveToFirst() && (c.getInt(0) & BlacklistFlags.FLAG_BLOCK_CALL) > 0) {
                blockedNumber = number;
                saveLog = BlacklistUtils.keepsLog(c.getInt(1));
                PhoneUtils.endCall(context);
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString(), e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public void onOffHook(String number) {
        answered = true;
    }

    /**
     * code 1: the call rang at most five seconds; code 2: it ended without a number.
     */
    public void onCallEnded(String number, int code) {
        final String address = CommonUtils.normalizePhoneNumber(number);
        if (blockedNumber != null && blockedNumber.equals(address)) {
            blockedNumber = null;
            endedNumber = address;
            endedRingTime = ringTime;
            endedSaveLog = saveLog;
            endedEvent = code;
            takeCallLogEntry();
        } else if (!answered) {
            if (code == 1) {
                BlacklistNotifier.getInstance(context).showBlockedNumberNotification(address);
            } else {
                BlacklistNotifier.getInstance(context).showRejectedNumberNotification(address);
            }
        }
    }

    public void release() {
        context.getContentResolver().unregisterContentObserver(callLogObserver);
    }

    private void takeCallLogEntry() {
        if (endedNumber == null) {
            return;
        }
        Cursor c = null;
        try {
            c = context.getContentResolver().query(CallLogCompat.getCallLogUri(), CallLogEntry.getProjection(false),
                    NumberInfo.buildNumberEqualsParam("number") + " AND date>=?",
                    new String[] { endedNumber, String.valueOf(endedRingTime - ENTRY_WINDOW) }, null);
            if (c == null || !c.moveToFirst()) {
                return;
            }
            final String address = endedNumber;
            endedNumber = null;
            final CallLogEntry entry = CallLogEntry.fromCursor(context, c);
            CallLogHelper.deleteCallLogById(context, entry.getId());
            if (endedSaveLog && CallLogHelper.insertCallLog(context,
                    CallLogHelper.fillCallLogValues(new ContentValues(), entry)) != null) {
                BlacklistNotifier.getInstance(context).showBlockedCallNotification(address, endedEvent,
                        BlacklistUtils.getReadableNumber(NumberInfo.lookup(address, false)));
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString(), e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
