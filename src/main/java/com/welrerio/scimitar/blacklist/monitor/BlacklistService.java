/*
 * Service that wires up call and message blocking and schedules log cleanup. onCreate starts a
 * call-state listener that feeds PhoneCallMonitor, registers one SmsMmsReceiver for SMS and WAP
 * push broadcasts at top priority, then loads native number data. The receiver sends blocked
 * messages back through startService with the ".message" action, and onStartCommand posts them to
 * the shared BlacklistMessageHandler. The ".rmlogs.alarm" action sets up a repeating alarm from
 * the retention setting, and the ".rmlogs" action it fires posts message 51. onDestroy undoes all
 * of this and switches the blacklist preference off.
 */
package com.welrerio.scimitar.blacklist.monitor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.welrerio.scimitar.common.filter.BlacklistNumberMatcher;
import com.welrerio.scimitar.blacklist.monitor.logic.PhoneCallMonitor;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;
import com.welrerio.scimitar.blacklist.util.KeywordBlockList;
import com.welrerio.scimitar.numberlocation.DialerNative;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.Calendar;

public class BlacklistService extends Service {
    private PhoneCallMonitor callMonitor;
    private CallStateListener callListener;
    private BlacklistMessageHandler messageHandler;
    private SmsMmsReceiver smsReceiver;
    private PendingIntent rmlogsAlarmIntent;

    /**
     * Returns null for setting 3, meaning no cleanup. Otherwise it returns the next of 00:00,
     * 08:00 or 16:00, at 30 seconds past the hour. At 10:15 this gives 16:00:30 today, at 17:40 it
     * gives 00:00:30 tomorrow, and at 07:59 it gives 08:00:30.
     */
    private Calendar getRmlogsStartTime(int days) {
        Calendar cal = null;

        // setting 3 schedules no removal
        if (!"3".equals(String.valueOf(days))) {
            cal = Calendar.getInstance();

            // next run at 8:00, 16:00 or midnight
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 30);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            if(hour >= 16) {
                cal.add(Calendar.DAY_OF_YEAR, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
            } else if(hour >= 8) {
                cal.set(Calendar.HOUR_OF_DAY, 16);
            } else {
                cal.set(Calendar.HOUR_OF_DAY, 8);
            }
        }
        return cal;
    }

    private long getRmlogsInterval() {
        // Eight hours matches the three daily slots, so repeats keep landing near 00:00, 08:00 and
        // 16:00.
        return AlarmManager.INTERVAL_HOUR * 8;
    }

    private void startCallListener() {
        callMonitor = new PhoneCallMonitor(getApplicationContext());
        final TelephonyManager tm = CommonUtils.getTelephonyManager(this);
        callListener = new CallStateListener(callMonitor);
        // The listener stays registered until stopCallListener switches it to LISTEN_NONE.
        tm.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void registerSmsReceivers() {
    	final Context context = getApplicationContext();
        messageHandler = new BlacklistMessageHandler(context);

        // Number and keyword data are loaded here because querySmsBlockFlags matches SMS bodies
        // against them.
        BlacklistNumberMatcher.init(context);
        KeywordBlockList.loadKeywords(context);

        smsReceiver = new SmsMmsReceiver(messageHandler);
        smsReceiver.setOrderedHint(true);

        // Intent: SMS received
        try {
            final IntentFilter smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
            // Maximum priority lets this receiver see the ordered broadcast before lower-priority
            // receivers, so abortBroadcast can keep it from them.
            smsFilter.setPriority(Integer.MAX_VALUE);
            registerReceiver(smsReceiver, smsFilter);
        } catch (Exception e) {
        	Logger.error("BlacklistService", e.toString());
        }

        // Intent: WAP Push received - SIC
        try {
            final IntentFilter wapFilter1 = new IntentFilter("android.provider.Telephony.WAP_PUSH_RECEIVED");
            // A malformed type skips this whole filter, and the failure is only logged; the other
            // filters still register.
            wapFilter1.addDataType("application/vnd.wap.sic");
            wapFilter1.addDataType("application/vnd.wap.slc");
            wapFilter1.addDataType("application/vnd.wap.coc");
            wapFilter1.setPriority(Integer.MAX_VALUE);
            registerReceiver(smsReceiver, wapFilter1);
        } catch (IntentFilter.MalformedMimeTypeException e) {
        	Logger.error("BlacklistService", e.toString());
        }

        // Intent: WAP Push received - MMS
        try {
            final IntentFilter wapFilter2 = new IntentFilter("android.provider.Telephony.WAP_PUSH_RECEIVED");
            wapFilter2.addDataType("application/vnd.wap.mms-message");
            wapFilter2.setPriority(Integer.MAX_VALUE);
            // The same receiver object is registered three times, and a single unregisterReceiver
            // removes all its filters.
            registerReceiver(smsReceiver, wapFilter2);
        } catch (IntentFilter.MalformedMimeTypeException e) {
        	Logger.error("BlacklistService", e.toString());
        }
    }

    private void stopCallListener() {
        if (callListener != null) {
            final TelephonyManager tm = CommonUtils.getTelephonyManager(this);
            tm.listen(callListener, PhoneStateListener.LISTEN_NONE);
            callListener = null;
        }
        if (callMonitor != null) {
            callMonitor.release();
            callMonitor = null;
        }
    }

    private void unregisterSmsReceivers() {
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        if (messageHandler != null) {
            // The logger is released after the receiver is unregistered, so no later broadcast
            // reaches it through the receiver.
            messageHandler.releaseLogger();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so this service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startCallListener();
        registerSmsReceivers();

        DialerNative.loadNativeLibrary(this);
        DialerNative.initNumberData(this);
    }

    @Override
    public void onDestroy() {
        if(rmlogsAlarmIntent != null) {
            final AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            am.cancel(rmlogsAlarmIntent);
        }
        stopCallListener();
        unregisterSmsReceivers();
        // Stopping the service also turns the blacklist setting off.
        BlacklistPreferences.setBlacklistEnabled(this, false);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a restart after the process was killed, does nothing here.
        if (intent != null && messageHandler != null) {

            final String action = intent.getAction();
            if ("com.welrerio.scimitar.blacklist.message".equals(action)) {
                // The extra holds the what code (2, 3 or 4) set by SmsMmsReceiver, and the intent
                // itself becomes msg.obj.
                final int whatMsg = intent.getIntExtra("SmsMmsReceiver", 0);
                Message msg = Message.obtain(messageHandler, whatMsg, intent);
                messageHandler.sendMessage(msg);
            } else if("com.welrerio.scimitar.blacklist.rmlogs.alarm".equals(action)) {
                // The PendingIntent is created once and kept, so later scheduling and onDestroy
                // cancel the same alarm.
                if(rmlogsAlarmIntent == null) {
                    final Intent intentSchedule = new Intent(getApplication(), BlacklistService.class);
                    intentSchedule.setAction("com.welrerio.scimitar.blacklist.rmlogs");
                    rmlogsAlarmIntent = PendingIntent.getService(BlacklistService.this,
                            0, intentSchedule, 0);
                }

                int days = BlacklistPreferences.getRemoveLogsDays(this);
                final AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Calendar startTime = getRmlogsStartTime(days);
                if(startTime == null) {
                    am.cancel(rmlogsAlarmIntent);
                } else {
                    // Any existing alarm is cancelled first, so a changed setting takes effect
                    // from the new start time.
                    am.cancel(rmlogsAlarmIntent);
                    long interval = getRmlogsInterval();
                    if (interval > 0) {
                        // RTC does not wake the device; a slot missed during sleep runs when the
                        // device next wakes.
                        am.setInexactRepeating(AlarmManager.RTC, startTime.getTimeInMillis(),
                                interval, rmlogsAlarmIntent);
                    }
                }
            } else if("com.welrerio.scimitar.blacklist.rmlogs".equals(action)) {
                // The current time is boxed as a Long, which case 51 unboxes to compute the
                // cutoff.
                Message msg = Message.obtain(messageHandler,
                        51,
                        System.currentTimeMillis());
                messageHandler.sendMessage(msg);
            }

            return super.onStartCommand(intent, flags, startId);
        }

        return super.onStartCommand(intent, flags, startId);
    }

}
