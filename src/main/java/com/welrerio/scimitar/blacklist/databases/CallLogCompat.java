/*
 * Chooses the call-log content URI: a separate call_log provider when BlacklistCapabilities
 * reports one, otherwise the platform CallLog.Calls URI.
 */
package com.welrerio.scimitar.blacklist.databases;

import android.net.Uri;
import android.provider.CallLog;

import com.welrerio.scimitar.blacklist.BlacklistCapabilities;

public class CallLogCompat {
    public static String CALL_TYPE_COLUMN = "call_type";

    /**
     * Evaluated once when the class loads.
     */
    public static boolean useWelrerioCallLog = BlacklistCapabilities.hasWelrerioCallLog();

    public static Uri getCallLogUri() {
        return useWelrerioCallLog ? Uri.parse("content://welrerio_call_log/calls") : CallLog.Calls.CONTENT_URI;
    }
}
