package com.welrerio.scimitar.blacklist.util;

import android.content.Context;
import android.telecom.TelecomManager;

import com.welrerio.scimitarlb.util.Logger;

public final class PhoneUtils {
    
    // End the ongoing call
    public static final void endCall(Context context) 
    {
        try
        {
            // a failed hang-up is only logged and gives no signal to the caller
            ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
        }
        catch(SecurityException e)
        {
            Logger.error("PhoneUtils", e.toString());
        }
        catch(NullPointerException e)
        {
            Logger.error("PhoneUtils", e.toString());
        }
    }
}
