/*
 * Turns forwarded intents about blocked SMS, WAP push and MMS into stored log entries with a
 * notification, and on request deletes old call logs, SMS and MMS. Message codes 2, 4 and 3 carry
 * an Intent in obj whose "data1" extra is the sender address, and code 51 carries a Long
 * timestamp. The BlacklistLogger made in the constructor is shared: SmsMmsReceiver gets it through
 * getLogger, and the owning service calls releaseLogger on teardown. Every exception in
 * handleMessage is logged and swallowed, so a bad message never propagates out of the handler.
 */
package com.welrerio.scimitar.blacklist.monitor;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.monitor.logic.BlacklistLogger;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.CallLogHelper;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.Calendar;

public class BlacklistMessageHandler extends Handler {
    private BlacklistLogger logger;
    private Context context;

    public BlacklistMessageHandler(Context context) {
        logger = new BlacklistLogger(context);
        this.context = context;
    }
    
    /**
     * Returns local midnight of the timestamp's day minus the retention span. Setting 0 keeps 1
     * day (86400000 ms). Setting 1 keeps 7 days (604800000 ms). Any other setting keeps 30 days
     * (2592000000 ms).
     */
    private long getCutoffTime(Context context, long timestamp) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        // Truncating to midnight gives the same cutoff for every run on one day. For example, runs
        // at 08:00 and 16:00 both yield that midnight minus the retention span, which lets
        // handleMessage skip repeat cleanups.
        final long today = c.getTimeInMillis();
        long ago;

        int days = BlacklistPreferences.getRemoveLogsDays(context);
        switch(days) {
        case 0:
            ago = today - 86400000L;
            break;
        case 1:
            ago = today - 604800000L;
            break;
        default:
            ago = today - 2592000000L;
            break;
        }

        return ago;
    }

    private Intent asIntent(Object o) {
        // A non-Intent or null obj gives null, and the caller then skips the message.
        return (o != null && o instanceof Intent) ? (Intent) o : null;
    }

    private String getNumberFromIntent(Intent intent) {
        return (intent == null) ? null : intent.getStringExtra("data1");
    }

    private void saveSmsLog(Intent intent, String address) {
        // A missing "savelog" extra counts as true. When it is false, nothing is stored and no
        // notification is shown.
        final boolean saveMessage = intent.getBooleanExtra("savelog", true);
        if (saveMessage) {
            final Uri smsUri = logger.insertSmsLog(intent, address);
            // A notification is shown only when the insert returned a row URI; its id is passed
            // on. Type 2 selects the SMS layout in BlacklistNotifier.
            if ((smsUri != null)) {
                final String displayNumber = BlacklistUtils.getReadableNumber(NumberInfo.lookup(address, false));
                BlacklistNotifier.getInstance(context).showBlockedMessageNotification(address,
                        displayNumber, ContentUris.parseId(smsUri), 2);
            }
        }
    }

    private void saveWapPushLog(Intent intent, String address) {
        final boolean saveMessage = intent.getBooleanExtra("savelog", true);
        if (saveMessage) {
            final Uri smsUri = logger.insertWapPushLog(intent, address);
            if ((smsUri != null)) {
                // WAP push entries also notify with type 2, so they appear as blocked SMS.
                final String displayNumber = BlacklistUtils.getReadableNumber(NumberInfo.lookup(address, false));
                BlacklistNotifier.getInstance(context).showBlockedMessageNotification(address,
                        displayNumber, ContentUris.parseId(smsUri), 2);
            }
        }
    }

    private void saveMmsLog(Intent intent, String address) {
        final boolean saveMessage = intent.getBooleanExtra("savelog", true);
        if (saveMessage) {
            final Uri mmsUri = logger.insertMmsLog(intent, address);
            if ((mmsUri != null)) {
                final String displayNumber = BlacklistUtils.getReadableNumber(NumberInfo.lookup(address, false));
                // Type 4 selects the MMS icon and text in BlacklistNotifier.
                BlacklistNotifier.getInstance(context).showBlockedMessageNotification(address,
                        displayNumber, ContentUris.parseId(mmsUri), 4);
            }
        }
    }

    public BlacklistLogger getLogger() {
        return logger;
    }

    /**
     * The field is not cleared, so getLogger keeps returning this same instance after release.
     */
    public void releaseLogger() {
        if (logger != null) {
            logger.release();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            String address;

            // The codes match the receiver types set in SmsMmsReceiver.forwardToService: 2 is SMS,
            // 4 is MMS, 3 is WAP push. Code 51 is posted by BlacklistService when the cleanup
            // alarm fires.
            switch (msg.what) {
            case 2:
                Intent smsIntent = asIntent(msg.obj);
                address = getNumberFromIntent(smsIntent);
                // A missing or empty sender address means nothing is logged.
                if ((smsIntent != null) && !TextUtils.isEmpty(address)) {
                    saveSmsLog(smsIntent, address);
                }
                break;

            case 4:
                Intent mmsIntent = asIntent(msg.obj);
                address = getNumberFromIntent(mmsIntent);
                if ((mmsIntent != null) && !TextUtils.isEmpty(address)) {
                    saveMmsLog(mmsIntent, address);
                }
                break;

            case 3:
                Intent wapIntent = asIntent(msg.obj);
                address = getNumberFromIntent(wapIntent);
                if ((wapIntent != null) && !TextUtils.isEmpty(address)) {
                    saveWapPushLog(wapIntent, address);
                }
                break;

            case 51:
                try {
                    // A non-Long or null obj throws here, and the inner catch logs it.
                    long now = (Long)msg.obj;
                    long since = getCutoffTime(context, now);
                    long lastCutoff = BlacklistPreferences.getRemoveLogsTime(context);
                    // The stored value is the cutoff saved by setRemoveLogsDone, so each cutoff is
                    // applied once. With three alarm runs a day, all three compute the same
                    // cutoff, so only the first deletes anything.
                    if(since != lastCutoff) {
                        String where;

                        // call log
                        where = "date<" + since;
                        CallLogHelper.deleteCallLogsWhere(context, where);

                        //SMS
                        where = "date<" + since;
                        SmsMmsUtils.deleteBySelection(context, where);

                        //MMS
                        where = "date<" + since;
                        SmsMmsUtils.deleteMatching(context, where);

                        CommonUtils.showToast(context, R.string.message_call_log_cleaned);
                        // The cutoff is recorded only after all three deletions and the toast
                        // complete. If one throws, nothing is recorded and the next run tries
                        // again.
                        BlacklistPreferences.setRemoveLogsDone(context, since);
                    }
                } catch(Exception ex) {
                    Logger.error("BlacklistService", ex.toString());
                }
                break;
            }
        } catch (Exception e) {
            Logger.error("BlacklistService", e.toString());
        }
    }
}
