/*
 * Drives BlacklistService under Robolectric with the inputs a phone gives it: ordered SMS and WAP
 * push broadcasts, call-state changes, settings clicks and alarm intents. It then checks what
 * lands in the block log provider, the system stores and the notification manager. startService
 * gives each test a fresh notifier, the fake phone stores provider, a TelecomManager that records
 * endCall into callEnded, and a created service. Every broadcast goes through deliver. deliver
 * sends it ordered, runs the main looper, then replays into the controller the service start the
 * receiver made, so the service handles it as it would on a device. sms and mmsNotification build
 * the intents; count and notified read back the outcome.
 */
package com.welrerio.scimitar.blacklist.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.gsm.SmsMessage;
import com.android.providers.PhoneStoresProvider;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.databases.CallLogUris;
import com.welrerio.scimitar.blacklist.databases.KeywordUris;
import com.welrerio.scimitar.blacklist.databases.MmsUris;
import com.welrerio.scimitar.blacklist.databases.SmsUris;
import com.welrerio.scimitar.blacklist.settings.ActivityBlacklistSet;
import com.welrerio.scimitar.blacklist.settings.SettingsTest;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.KeywordDbUtils;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitarlb.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class BlacklistServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced mid-test by the switch test, which rebuilds the service from the intent the
     * settings screen started.
     */
    private ServiceController<BlacklistService> service;
    /**
     * A one-element array so the anonymous TelecomManager can write it; it turns true only when
     * the service ends a call, and JUnit makes a new instance, so a new false value, for each
     * test.
     */
    private final boolean[] callEnded = new boolean[1];

    @Before
    public void startService() throws Exception {
        // the notifier is a process-wide singleton holding the application of the test that made it
        Field notifier = BlacklistNotifier.class.getDeclaredField("instance");
        // setAccessible lets the reflective write reach the field whatever its access, and setting
        // it to null makes the next use build a notifier on this test's application.
        notifier.setAccessible(true);
        notifier.set(null, null);
        // Registers the fake provider under its authorities so the SMS, call log and contacts URIs
        // used below resolve to it.
        Robolectric.setupContentProvider(PhoneStoresProvider.class, PhoneStoresProvider.AUTHORITIES);
        // endCall both records the call and reports success, which lets the ringing test see
        // whether the service hung up.
        shadowOf(app).setSystemService(Context.TELECOM_SERVICE, new TelecomManager(app) {
            @Override
            public boolean endCall() {
                return callEnded[0] = true;
            }
        });
        // Only create runs here; start commands arrive later, through deliver or through the
        // intents the tests replay.
        service = Robolectric.buildService(BlacklistService.class).create();
    }

    /**
     * Delivers the broadcast as the phone does, then hands what the receiver forwards to the
     * service; true if it went on to a later receiver.
     */
    public static boolean deliver(ServiceController<BlacklistService> service, Intent intent) throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final boolean[] passed = new boolean[1];
        // The sentinel filter matches the same action and, for WAP pushes, the same MIME type, so
        // it receives the broadcast only if no receiver before it aborts the ordered delivery.
        IntentFilter later = new IntentFilter(intent.getAction());
        if (intent.getType() != null) {
            later.addDataType(intent.getType());
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                passed[0] = true;
            }
        }, later);
        // Sent ordered with no permission so the blocking receiver can abort it.
        app.sendOrderedBroadcast(intent, null);
        // Idling runs every receiver and whatever they post before the started services are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes only the next started service, so one forwarded intent is replayed per broadcast;
        // later ones stay queued for the test to inspect.
        Intent forwarded = shadowOf(app).getNextStartedService();
        if (forwarded != null) {
            // Every delivery reuses start id 1; the service is not stopped between them.
            service.withIntent(forwarded).startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // False means the broadcast was aborted before the sentinel, which is how the tests detect
        // a block.
        return passed[0];
    }

    /** A deliver PDU as the radio hands it on: no service-centre address (0), then the TPDU. */
    private static byte[] pdu(String from, String body) {
        // The encoded TPDU is built with a null service-centre address.
        byte[] message = SmsMessage.getDeliverPdu(null, from, body, System.currentTimeMillis()).encodedMessage;
        // The copy is one byte longer and starts at offset 1, so index 0 keeps its default zero; a
        // 20-byte TPDU gives a 21-byte PDU.
        byte[] pdu = new byte[message.length + 1];
        System.arraycopy(message, 0, pdu, 1, message.length);
        return pdu;
    }

    public static Intent sms(String from, String body) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // A single PDU in the "pdus" array, with "format" naming the 3gpp encoding the platform's
        // parser expects.
        intent.putExtra("pdus", new Object[] { pdu(from, body) });
        intent.putExtra("format", "3gpp");
        return intent;
    }

    /** An MMS notification (m-notification-ind) push from a sender, for the message at a content location. */
    public static Intent mmsNotification(String from, String location) throws Exception {
        ByteArrayOutputStream ind = new ByteArrayOutputStream();
        // The length byte counts the bytes that follow it up to the address's closing zero: the
        // one byte after it, the sender, and 11 for "/TYPE=PLMN" and its zero. For "5556405" that
        // is 7 + 12 = 19.
        ind.write(new byte[] { (byte) 0x8C, (byte) 0x82, (byte) 0x98, 'T', '1', 0, (byte) 0x8D, (byte) 0x92,
                (byte) 0x89, (byte) (from.length() + 12), (byte) 0x80 });
        ind.write((from + "/TYPE=PLMN\0").getBytes(StandardCharsets.US_ASCII));
        ind.write(new byte[] { (byte) 0x8A, (byte) 0x80, (byte) 0x8E, 2, 0x0B, (byte) 0xB8, (byte) 0x88, 5,
                (byte) 0x81, 3, 1, 0x51, (byte) 0x80, (byte) 0x83 });
        // The content location is written as zero-terminated ASCII; the service stores it as ct_l.
        ind.write((location + "\0").getBytes(StandardCharsets.US_ASCII));
        Intent push = new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED");
        // The MIME type goes on the intent so deliver's sentinel filter is built with the same
        // data type.
        push.setType("application/vnd.wap.mms-message");
        push.putExtra("data", ind.toByteArray());
        return push;
    }

    private int count(Uri uri, String selection) {
        // The selection is raw SQL with literals inlined; the cursor is closed in finally even
        // when getCount throws.
        Cursor c = app.getContentResolver().query(uri, null, selection, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    private boolean notified(int id) {
        // Notifications are looked up by a string resource id, which the service uses as the
        // notification id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id) != null;
    }

    @Test
    public void smsFromABlacklistedNumberIsAbortedLoggedAndNotified() throws Exception {
        BlacklistUtils.insertBlockedNumber(app, null, "5556401", BlacklistFlags.TYPE_LIMIT, 1, null);
        // False from deliver means the SMS receiver aborted the broadcast.
        assertFalse(deliver(service, sms("5556401", "Call me back")));
        // Blocked SMS rows carry blog_type 2 here, as against 3 for the WAP push and 4 for the MMS
        // in the tests below.
        assertEquals(1, count(SmsUris.smsUri(), "address='5556401' AND blog_type=2 AND body='Call me back'"));
        assertTrue(notified(R.string.notif_blocked_sms));

        // the copy that the phone's SMS app writes after the block is taken out
        ContentValues copy = new ContentValues();
        copy.put("address", "5556401");
        copy.put("date", System.currentTimeMillis());
        copy.put("body", "Call me back");
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), copy);
        // Idling lets the service's observer on the SMS store see the insert and delete the copy.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(Uri.parse("content://sms/inbox"), "address='5556401'"));
    }

    @Test
    public void withAlertsOffABlockedSmsIsLoggedWithoutANotification() throws Exception {
        // commit writes synchronously, so the service reads the new value on the very next
        // delivery.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("blacklist_alert", false).commit();
        BlacklistUtils.insertBlockedNumber(app, null, "5556411", BlacklistFlags.TYPE_LIMIT, 1, null);
        assertFalse(deliver(service, sms("5556411", "Quiet please")));
        // The block is still logged, so turning alerts off affects only the notification.
        assertEquals(1, count(SmsUris.smsUri(), "address='5556411' AND blog_type=2"));
        assertFalse(notified(R.string.notif_blocked_sms));
    }

    @Test
    public void smsFromAWhitelistedNumberOrAnAllowedStrangerPassesUntouched() throws Exception {
        // A number added through insertBlockedContact lets its messages through even though the
        // blacklist is consulted.
        BlacklistUtils.insertBlockedContact(app, null, "5556402", null);
        assertTrue(deliver(service, sms("5556402", "See you")));
        // A number that is on no list also passes under the default rules.
        assertTrue(deliver(service, sms("5556403", "See you")));
        assertEquals(0, count(SmsUris.smsUri(), "address IN ('5556402','5556403')"));
        // Neither delivery left a service start behind, so the receiver forwarded nothing for
        // allowed senders.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void smsWhoseBodyHoldsAKeywordIsBlocked() throws Exception {
        KeywordDbUtils.insertKeyword(app, "jackpot", null, KeywordUris.keywordUri());
        // The keyword sits after a line break, so matching runs over the whole body, not just its
        // first line.
        assertFalse(deliver(service, sms("5556404", "You won\nthe jackpot today")));
        assertEquals(1, count(SmsUris.smsUri(), "address='5556404'"));
    }

    @Test
    public void mmsNotificationFromABlacklistedSenderIsLoggedAsABlockedMms() throws Exception {
        BlacklistUtils.insertBlockedNumber(app, null, "5556405", BlacklistFlags.TYPE_LIMIT, 1, null);
        assertFalse(deliver(service, mmsNotification("5556405", "http://mmsc.example/m1")));
        // The blocked MMS is logged from the notification alone, keeping the content location for
        // a later download.
        assertEquals(1, count(MmsUris.mmsUri(), "number='5556405' AND blog_type=4 AND ct_l='http://mmsc.example/m1'"));
        assertTrue(notified(R.string.notif_blocked_sms));
    }

    @Test
    public void siPushFromABlacklistedNumberIsLoggedWithItsTextAndUrl() throws Exception {
        BlacklistUtils.insertBlockedNumber(app, null, "5556406", BlacklistFlags.TYPE_LIMIT, 1, null);
        // <si><indication href="http://" "xyz" ".com/" "a.wml">New mail</indication></si>
        byte[] si = { 2, 5, 0x6A, 0, 0x45, (byte) 0xC6, 0x0C, 3, 'x', 'y', 'z', 0, (byte) 0x85, 3, 'a', '.', 'w',
                'm', 'l', 0, 0x01, 3, 'N', 'e', 'w', ' ', 'm', 'a', 'i', 'l', 0, 0x01, 0x01 };
        Intent push = new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED");
        push.setType("application/vnd.wap.sic");
        // The sender is carried in an SMS PDU under "pdu", the WBXML body under "data" and the
        // push header byte under "header".
        push.putExtra("pdu", pdu("5556406", "push"));
        push.putExtra("format", "3gpp");
        push.putExtra("header", new byte[] { (byte) 0xAE });
        push.putExtra("data", si);

        assertFalse(deliver(service, push));
        // The LIKE pattern checks that the URL pieces were joined before the text, with anything
        // between them.
        assertEquals(1, count(SmsUris.smsUri(),
                "address='5556406' AND blog_type=3 AND body LIKE 'http://xyz.com/a.wml%New mail%'"));
    }

    @Test
    public void ringingCallFromABlacklistedNumberIsEndedLoggedAndNotifiedButAContactsIsNot() {
        BlacklistUtils.insertBlockedNumber(app, null, "5556407", BlacklistFlags.TYPE_LIMIT, 1, null);
        // Puts 5556408 into the contacts so it counts as a contact's number, while 5556407 is
        // blacklisted.
        ContentValues contact = new ContentValues();
        contact.put(Phone.CONTACT_ID, 7);
        contact.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        contact.put(Phone.NUMBER, "5556408");
        app.getContentResolver().insert(Data.CONTENT_URI, contact);
        TelephonyManager tm = CommonUtils.getTelephonyManager(app);

        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "5556408");
        // Ringing from the contact's number leaves the call alone.
        assertFalse(callEnded[0]);
        // Answering and hanging up returns the state to idle, so the next ringing starts a new
        // call.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "5556408");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, null);

        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "5556407");
        // The call is ended synchronously while the state change is still being reported.
        assertTrue(callEnded[0]);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        shadowOf(Looper.getMainLooper()).idle();
        // the phone writes the call's entry after the call has ended
        ContentValues entry = new ContentValues();
        entry.put("number", "5556407");
        entry.put("date", System.currentTimeMillis());
        entry.put("type", CallLog.Calls.MISSED_TYPE);
        // The missed-call entry goes into the system log after idle, as a phone writes it, so the
        // service's observer has to move it.
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, entry);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, count(CallLogUris.callLogUri(), "number='5556407'"));
        assertEquals(0, count(CallLogUris.callLogUri(), "number='5556408'"));
        // The entry ends up in the block log and is gone from the system call log.
        assertEquals(0, count(CallLog.Calls.CONTENT_URI, "number='5556407'"));
        assertTrue(notified(R.string.notif_blocked_vccall));
    }

    @Test
    public void theBlockingSwitchStopsAndStartsTheServiceAndANewPeriodSetsTheAlarmAtOnce() throws Exception {
        BlacklistUtils.insertBlockedNumber(app, null, "5556412", BlacklistFlags.TYPE_LIMIT, 1, null);
        ActivityBlacklistSet settings = Robolectric.buildActivity(ActivityBlacklistSet.class).setup().get();
        // An entry of -1 clicks the switch row without picking from a dialog; here it turns
        // blocking off and asks the service to stop.
        SettingsTest.click(settings, settings.findPreference("blacklist_feature"), -1);
        assertEquals(BlacklistService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // With the service destroyed, the same SMS passes and nothing is logged.
        service.destroy();
        assertTrue(deliver(service, sms("5556412", "Blocking is off")));
        assertEquals(0, count(SmsUris.smsUri(), "address='5556412'"));

        SettingsTest.click(settings, settings.findPreference("blacklist_feature"), -1);
        // Turning the switch back on starts the service, so a new controller is built from that
        // started intent and given its first command.
        service = Robolectric.buildService(BlacklistService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertFalse(deliver(service, sms("5556412", "Blocking is on")));
        assertEquals(1, count(SmsUris.smsUri(), "address='5556412'"));

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Picking entry 1 of the log-removal list starts the service with an intent; replaying it
        // schedules the alarm at once.
        SettingsTest.click(settings, settings.findPreference("blacklist_rm_logs"), 1);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertNotNull(shadowOf(am).getNextScheduledAlarm());
        // Entry 3 leads to the alarm being cancelled, so none is left scheduled.
        SettingsTest.click(settings, settings.findPreference("blacklist_rm_logs"), 3);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        assertNull(shadowOf(am).getNextScheduledAlarm());
    }

    private void insertCall(String number, long date) {
        ContentValues call = new ContentValues();
        call.put("number", number);
        call.put("date", date);
        app.getContentResolver().insert(CallLogUris.callLogUri(), call);
    }

    @Test
    public void cleanUpRemovesOnlyLogsOlderThanTheSettingOncePerDay() {
        long now = System.currentTimeMillis();
        // Three days in milliseconds (3 × 86,400,000) before now, so this row is old and the next
        // one current.
        insertCall("5556409", now - 3 * 86400000L);
        insertCall("5556409", now);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("blacklist_rm_logs", "0").commit();

        // The alarm action first makes the service schedule its alarm, whose PendingIntent's saved
        // intent is then replayed as the alarm firing.
        service.withIntent(new Intent("com.welrerio.scimitar.blacklist.rmlogs.alarm")).startCommand(0, 1);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent alarm = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
        service.withIntent(alarm).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // With the setting "0", the run removes the three-day-old row and keeps the row stamped
        // now.
        assertEquals(1, count(CallLogUris.callLogUri(), "number='5556409' AND date=" + now));
        assertEquals(1, count(CallLogUris.callLogUri(), "number='5556409'"));

        // a later run of the same day finds the clean-up done
        insertCall("5556410", now - 3 * 86400000L);
        // A second firing on the same day does nothing, so the new old row survives.
        service.withIntent(alarm).startCommand(0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(CallLogUris.callLogUri(), "number='5556410'"));
    }

    @Test
    public void anUnknownNumberShowsThePlaceOfItsPrefix() {
        // Lookup of a number with no contact falls back to the place its prefix belongs to.
        assertEquals("London", BlacklistUtils.getDisplayName(app, NumberInfo.lookup("+442071234567", false)));
        // the display form, with its separators
        assertEquals("Shenzhen", BlacklistUtils.getDisplayName(app, NumberInfo.lookup("075512345678", false)));
    }

    @Test
    public void anUnknownNumberWithoutAKnownPrefixShowsTheFallbackText() {
        // A prefix with no known place shows the description_stranger text instead.
        assertEquals(app.getString(R.string.description_stranger),
                BlacklistUtils.getDisplayName(app, NumberInfo.lookup("+15551234567", false)));
    }
}
