/*
 * Turns telephony call-state changes into PhoneCallMonitor events. Each ringing number is kept as
 * a CallRecord in a short recent list. When the line goes idle, the matching record is taken back:
 * a call without a number reports code 2, and a numbered call that ended quickly reports code 1.
 * Off-hook events pass straight through.
 */
package com.welrerio.scimitar.blacklist.monitor;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.monitor.logic.PhoneCallMonitor;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.ArrayList;

public class CallStateListener extends PhoneStateListener {
    /**
     * Raw list of CallRecord, oldest first, capped at 6 entries; it is created on the first ring.
     */
    private ArrayList recentCalls;
    private PhoneCallMonitor monitor;

    public CallStateListener(PhoneCallMonitor monitor) {
        this.monitor = monitor;
    }

    private void addRingingCall(String address) {
        try {
            if (recentCalls == null) {
                recentCalls = new ArrayList();
            }
            CallRecord incoming = new CallRecord(address, System.currentTimeMillis());
            // Removing an equal record first keeps one entry per number and moves that number to
            // the end.
            recentCalls.remove(incoming);
            // At 6 entries the oldest is dropped before adding, so the list never grows past 6.
            if (recentCalls.size() == 6) {
                recentCalls.remove(0);
            }
            recentCalls.add(incoming);
        } catch (Exception e) {
        	Logger.error("CallStateListener", e.toString());
        }
    }

    private CallRecord takeRingingCall(String address) {
        CallRecord callInfo = null;
        if (recentCalls != null && !recentCalls.isEmpty()) {
            try {
                if (TextUtils.isEmpty(address)) {
                    // anonymous or confidential number
                    callInfo = (CallRecord)recentCalls.remove(recentCalls.size()-1);
                } else {
                    // When no record matches, lastIndexOf gives -1 and remove throws. The catch
                    // then leaves callInfo null, so nothing is reported.
                    int idx = recentCalls.lastIndexOf(new CallRecord(address, 0));
                    callInfo = (CallRecord)recentCalls.remove(idx);
                }
                callInfo.endTime = System.currentTimeMillis();
            } catch (Exception e) {
                // Nothing todo
            }
        }
        return callInfo;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
        case TelephonyManager.CALL_STATE_RINGING:
            // The monitor gets the normalized number, while the list stores the raw one.
            monitor.onRinging(CommonUtils.normalizePhoneNumber(incomingNumber));
            addRingingCall(incomingNumber);
            break;

        case TelephonyManager.CALL_STATE_IDLE:
            CallRecord record = takeRingingCall(incomingNumber);
            if (record != null) {
                if (TextUtils.isEmpty(incomingNumber)) {
                    monitor.onCallEnded(record.number, 2);
                } else {
                    // Example: ringing at 10000 ms and idle at 13500 ms gives 3500, which is
                    // reported as code 1. An idle at 16000 ms gives 6000, and nothing is reported,
                    // though the record is still removed.
                    long callTime = (record.endTime - record.startTime);
                    // ended within about five seconds of ringing
                    if (callTime > 0 && callTime < 5001L) {
                        monitor.onCallEnded(record.number, 1);
                    }
                }
            }
            break;

        case TelephonyManager.CALL_STATE_OFFHOOK:
            monitor.onOffHook(incomingNumber);
            break;
        }
    }
}
