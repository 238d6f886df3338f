/*
 * Ordered-broadcast receiver that decides, for each incoming SMS, WAP push or MMS, whether to
 * block it. It takes the sender, looks it up through BlacklistDatabase.queryFilter, and fills a
 * two-slot array: slot 0 means block and slot 1 means keep a log. To block, it aborts the
 * broadcast, tells the shared BlacklistLogger on KitKat or later, and sends the intent on to
 * BlacklistService. That forwarded intent carries type code 2, 3 or 4, the sender and the log flag
 * as extras.
 */
package com.welrerio.scimitar.blacklist.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.welrerio.scimitar.common.filter.BlacklistNumberMatcher;
import com.welrerio.scimitar.blacklist.databases.BlacklistDatabase;
import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.monitor.logic.BlacklistLogger;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.KeywordBlockList;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.NotificationInd;

public class SmsMmsReceiver extends BroadcastReceiver {
    /**
     * Reused for every broadcast and reset to false before each query. It stays false when the
     * lookup finds no row.
     */
    boolean[] blockFlags = new boolean[2];
    private BlacklistLogger logger;

    public SmsMmsReceiver(BlacklistMessageHandler messageHandler) {
        // Shares the handler's logger instead of opening its own.
        logger = messageHandler.getLogger();
    }

    private String getSenderAddress(GenericPdu pdu) {
        String address = null;
        final EncodedStringValue sender = (pdu != null) ? pdu.getFrom() : null;
        if (sender != null) {
            // The From header is decoded as ISO-8859-1 and trimmed. A null PDU or a missing sender
            // gives null.
            address = SmsMmsUtils.decodeIso88591(sender.getTextString()).trim();
        }
        return address;
    }

    /**
     * The broadcast intent itself is forwarded, so its original extras travel with it to the
     * handler and logger.
     */
    private void forwardToService(Context context, Intent intent, int xReceiverType,
            String fromAddress, boolean savelog) {
        // forward to service handler
    	intent.setClass(context, BlacklistService.class);
        intent.setAction("com.welrerio.scimitar.blacklist.message");
        intent.putExtra("SmsMmsReceiver", xReceiverType);
        intent.putExtra("data1", fromAddress);
        intent.putExtra("savelog", savelog);

        context.startService(intent);
    }

    private boolean[] queryMmsBlockFlags(boolean[] blockFlags, Context context, Intent intent, String fromAddress) {
        Cursor c = null;
        try {
            c = BlacklistDatabase.getInstance(context).queryFilter(context, fromAddress, 94);

            // Only the first row is read: column 0 is the block-type bitmask and column 1 the log
            // setting.
            if (c.moveToFirst()) {
                int type = c.getInt(0);
                blockFlags[1] = BlacklistUtils.keepsLog(c.getInt(1));

                // default blocking type if type unknown
                if (type == BlacklistFlags.TYPE_NONE) {
                    // For MMS, a match with no type set blocks outright, unlike SMS, which then
                    // also needs a body match.
                    blockFlags[0] = true;
                } else {
                    blockFlags[0] = ((type & BlacklistFlags.FLAG_BLOCK_MMS) > 0);
                }
            }
        } catch (Exception e) {
            Logger.error("SmsMmsReceiver", e.toString(), e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return blockFlags;
    }

    private boolean[] queryWapPushBlockFlags(boolean[] blockFlags, Context context, String data1, String fromAddress) {
        Cursor c = null;
        try {
            c = BlacklistDatabase.getInstance(context).queryFilter(context, fromAddress, 93);

            if (c.moveToFirst()) {
                int type = c.getInt(0);
                blockFlags[1] = BlacklistUtils.keepsLog(c.getInt(1));

                // default blocking type if type unknown
                if (type == BlacklistFlags.TYPE_NONE) {
                    blockFlags[0] = true;
                } else {
                    // WAP push is tested against the SMS block bit, not the MMS bit.
                    blockFlags[0] = ((type & BlacklistFlags.FLAG_BLOCK_SMS) > 0);
                }
            }
        } catch (Exception e) {
            Logger.error("SmsMmsReceiver", e.toString(), e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return blockFlags;
    }

    private boolean[] querySmsBlockFlags(boolean[] blockFlags, Context context, SmsMessage[] msgs, String fromAddress) {
        Cursor c = null;
        try {
            c = BlacklistDatabase.getInstance(context).queryFilter(context, fromAddress, 93);

            if (c.moveToFirst()) {
                int type = c.getInt(0);
                blockFlags[1] = BlacklistUtils.keepsLog(c.getInt(1));

                // with no type set, block only when the message body matches
                if (type == BlacklistFlags.TYPE_NONE) {
                    // Example: a row with TYPE_NONE and a body containing a listed keyword is
                    // blocked. The same row without a match is delivered, although slot 1 has
                    // already been set.
                    final String sms = SmsMmsUtils.concatBodies(msgs);
                    if (BlacklistNumberMatcher.matches(context, sms) || KeywordBlockList.matchesKeyword(context, sms)) {
                        blockFlags[0] = true;
                    }
                } else {
                    blockFlags[0] = ((type & BlacklistFlags.FLAG_BLOCK_SMS) > 0);
                }
            }
        } catch (Exception e) {
            Logger.error("SmsMmsReceiver", e.toString(), e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return blockFlags;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (TextUtils.equals(intent.getAction(), "android.provider.Telephony.SMS_RECEIVED")) {
                // SMS received
                final SmsMessage[] msgs = SmsMmsUtils.getSmsMessages(intent);
                // The sender is taken from the first part only, and every part of the message
                // shares it.
                final String fromAddress = CommonUtils.normalizePhoneNumber(msgs[0].getOriginatingAddress());

                blockFlags[0] = false;
                blockFlags[1] = false;

                blockFlags = querySmsBlockFlags(blockFlags, context, msgs, fromAddress);
                if (blockFlags[0]) {
                    // Aborting stops lower-priority receivers from getting this SMS.
                    abortBroadcast();
                    
                    if (BlacklistPreferences.isKitKatOrLater()) {
                        logger.onSmsBlocked(fromAddress);
                    }

                    forwardToService(context, intent, 2, fromAddress, blockFlags[1]);
                }
            } else if (TextUtils.equals(intent.getAction(), "android.provider.Telephony.WAP_PUSH_RECEIVED")) {
                if ("application/vnd.wap.mms-message".equals(intent.getType())) {
                    // Handle MMS
                    GenericPdu pdu = SmsMmsUtils.getPduFromIntent(intent);
                    final String fromAddress = CommonUtils.normalizePhoneNumber(getSenderAddress(pdu));

                    blockFlags[0] = false;
                    blockFlags[1] = false;

                    blockFlags = queryMmsBlockFlags(blockFlags, context, intent, fromAddress);
                    if (blockFlags[0]) {
                        abortBroadcast();
                        
                        try {
                            if (BlacklistPreferences.isKitKatOrLater()) {
                                // The cast throws if the PDU is not a NotificationInd. The catch
                                // keeps the failure from stopping the forward below.
                                logger.onMmsBlocked(SmsMmsUtils.decodeIso88591(((NotificationInd)pdu).getContentLocation()));
                            }
                        } catch (Exception e) {
                            Logger.error("SmsMmsReceiver", e.toString());
                        }

                        forwardToService(context, intent, 4, fromAddress, blockFlags[1]);
                    }
                } else {
                    // Handle SMS
                    final SmsMessage sms = SmsMmsUtils.getSmsFromIntent(intent);
                    final String fromAddress =
                            CommonUtils.normalizePhoneNumber(sms.getOriginatingAddress());

                    blockFlags[0] = false;
                    blockFlags[1] = false;

                    blockFlags = queryWapPushBlockFlags(blockFlags, context, null, fromAddress);
                    if (blockFlags[0]) {
                        abortBroadcast();

                        if (BlacklistPreferences.isKitKatOrLater()) {
                            logger.onSmsBlocked(fromAddress);
                        }
                        
                        forwardToService(context, intent, 3, fromAddress, blockFlags[1]);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("SmsMmsReceiver", e.toString(), e);
        }
    }
}
