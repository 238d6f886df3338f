package com.welrerio.scimitar.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.monitor.BlacklistService;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;
import com.welrerio.scimitarlb.util.CommonUtils;

/**
 * on power on, asks the blacklist service to set up its log removal alarm
 */
public class BootCompleteReceiver extends BroadcastReceiver {

    /**
     * start the blacklist service with the log removal alarm action,
     * if the blacklist is enabled
     * 
     * @param context
     *            the Context being received for.
     */
    private void startRmlogsAlarm(Context context) {
        // When the blacklist is disabled, no service start is sent at boot, so no log removal
        // alarm is requested.
        if (BlacklistPreferences.isBlacklistEnabled(context)) {
            Intent service = new Intent(context, BlacklistService.class);
            service.setAction("com.welrerio.scimitar.blacklist.rmlogs.alarm");
            context.startService(service);
        }
    }

    /**
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
     *      android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The wake lock call sits before the action check, so it runs for every broadcast this
        // receiver gets, not only boot completion.
        CommonUtils.acquireWakeLock(context, 1000L, "ScimitarBootCompleteReceiver");
        // Any other action is ignored. Only boot completion leads to the log removal alarm
        // request.
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            startRmlogsAlarm(context);
        }
    }
}
