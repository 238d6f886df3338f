/*
 * Posts status-bar notifications for blocked calls, blocked messages, and prompts to add a number
 * to the blacklist. One lazily created instance holds the application context and the
 * NotificationManager. Blocked-call and blocked-message alerts each reuse one fixed id, a string
 * resource id, so a new alert replaces the last one of its kind. The add and reject prompts use
 * the address hash as their id, so prompts for different numbers stand side by side. Blocked
 * counts are added before the alert preference is checked, so they grow even when alerts are off.
 */
package com.welrerio.scimitar.blacklist.monitor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;

public final class BlacklistNotifier {
    private static BlacklistNotifier instance = null;
    
    private Context context;
    private final NotificationManager notificationManager;

    private BlacklistNotifier(Context context) {
        // Keeping the application context stops the shared instance from holding on to the service
        // or activity passed in.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager)
                this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static final synchronized BlacklistNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new BlacklistNotifier(context);
        }
        return instance;
    }

    public void cancelNotification(int id) {
        notificationManager.cancel(id);
    }

    public void showBlockedNumberNotification(String address) {
    	final Context context = this.context;
        if (!BlacklistPreferences.isAddBlacklistEnabled(context)) {
            return;
        }

        final Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.icon = R.drawable.ic_status_black_number;
        notification.tickerText = this.context.getString(R.string.notification_add_to_black, address);
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        final Intent intent = StartActivityUtils.createAddBlacklistIntent(address, "");
        // The address hash serves as request code and notification id, giving one prompt per
        // number. FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the
        // same code.
        final PendingIntent operation = PendingIntent.getActivity(context, address.hashCode(), intent,
                                                                  PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, notification.tickerText,
                this.context.getString(R.string.notification_block_add_message, address), operation);
        notificationManager.notify(address.hashCode(), notification);
    }

    public void showBlockedCallNotification(String address, int event, String displayNumber) {
    	// The resource id doubles as notification id and PendingIntent request code, so every
    	// blocked-call alert shares one slot.
    	final int NOTIFCATION_ID = R.string.notif_blocked_vccall;
    	final Context context = this.context;
    	
        // The count is added before the alert check, so blocked calls are counted even with alerts
        // disabled.
        BlacklistPreferences.addBlockedCallLogCount(context, 1);
        if (!BlacklistPreferences.isAlertEnabled(context)) {
            return;
        }

        // The previous blocked-call notification is removed before one is posted again under the
        // same id.
        cancelNotification(NOTIFCATION_ID);
        final Notification notification = new Notification();
        notification.when = System.currentTimeMillis();

        String message;
        // Event 1 uses the ring layout; any other value uses the generic blocked-call layout. The
        // text shows displayNumber, not address.
        switch (event) {
        case 1:
            notification.icon = R.drawable.ic_status_intercepted_phone;
            notification.tickerText = this.context.getString(R.string.notif_blocked_ring);
            message = context.getString(R.string.notif_blocked_ring_message,
                                        displayNumber);
            break;

        default:
            notification.icon = R.drawable.ic_status_black_number;
            notification.tickerText = this.context.getString(R.string.notif_blocked_vccall);
            message = context.getString(R.string.notif_blocked_vccall_message,
                                        displayNumber);
            break;
        }
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        final Intent intent = new Intent(context, BlacklistManager.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The extra is 0 here and 1 for message alerts, so BlacklistManager can tell the two
        // sources apart.
        intent.putExtra("BlacklistManager", 0);

        // With flags 0, an existing PendingIntent with this request code keeps its first extras.
        final PendingIntent operation = PendingIntent.getActivity(context, NOTIFCATION_ID, intent, 0);
        notification.setLatestEventInfo(context, notification.tickerText, message, operation);
        notificationManager.notify(NOTIFCATION_ID, notification);
    }

    public void showBlockedMessageNotification(String address, String from, long id, int type) {
    	final int NOTIFCATION_ID = R.string.notif_blocked_sms;
    	final Context context = this.context;
    	
        BlacklistPreferences.addBlockedMessageCount(context, 1);
        if (!BlacklistPreferences.isAlertEnabled(context)) {
            return;
        }

        cancelNotification(NOTIFCATION_ID);
        final Notification notification = new Notification();
        notification.when = System.currentTimeMillis();

        String message;
        // Type 4 gives the MMS layout. Any other type, including the 2 sent for SMS and WAP push,
        // gives the SMS layout.
        switch (type) {
        case 4:
            notification.icon = R.drawable.ic_status_intercepted_mms;
            notification.tickerText = this.context.getString(R.string.notif_blocked_mms);
            message = context.getString(R.string.notif_blocked_mms_message, from);
            break;

        default:
            notification.icon = R.drawable.ic_status_intercepted_sms;
            notification.tickerText = this.context.getString(R.string.notif_blocked_sms);
            message = context.getString(R.string.notif_blocked_sms_message, from);
            break;
        }
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        final Intent intent = new Intent(context, BlacklistManager.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("BlacklistManager", 1);

        final PendingIntent operation = PendingIntent.getActivity(context, NOTIFCATION_ID, intent, 0);
        notification.setLatestEventInfo(context, notification.tickerText, message, operation);
        notificationManager.notify(NOTIFCATION_ID, notification);
    }

    public void showRejectedNumberNotification(String address) {
    	final Context context = this.context;
        if (!BlacklistPreferences.isAddBlacklistEnabled(context)) {
            return;
        }

        final Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.icon = R.drawable.ic_status_black_number;
        // This matches showBlockedNumberNotification except for the ticker and body strings, and
        // it shares the same per-address id.
        notification.tickerText = this.context.getString(R.string.notification_add_to_black_unsupport, address);
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        final Intent intent = StartActivityUtils.createAddBlacklistIntent(address, "");
        final PendingIntent operation = PendingIntent.getActivity(context, address.hashCode(), intent,
                                                                  PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, notification.tickerText,
                this.context.getString(R.string.notification_block_reject_message, address), operation);
        notificationManager.notify(address.hashCode(), notification);
    }
}
