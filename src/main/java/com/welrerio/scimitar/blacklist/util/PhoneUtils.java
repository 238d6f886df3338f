package com.welrerio.scimitar.blacklist.util;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.internal.telephony.ITelephony;
import com.welrerio.scimitarlb.util.Logger;

import java.lang.reflect.Method;

public final class PhoneUtils {
    
    // Obtain the Telephony Interface
    private static final ITelephony getTelephony() 
    {
        ITelephony telephony = null;  
        
        try{  
                   
            // ServiceManager is a hidden platform class, so it is looked up by reflection.
            Class clsServiceManager = Class.forName("android.os.ServiceManager");  
            Method mtdGetService = clsServiceManager.getMethod("getService",  
                new Class[] {String.class});  
            Object objServiceManager = mtdGetService.invoke(null, new Object[]  
                {Context.TELEPHONY_SERVICE});  
                   
            telephony = ITelephony.Stub.asInterface((IBinder) objServiceManager); 
        }  
        catch(Exception ex)  
        {  
            // Any lookup, invoke or cast failure is only logged, and the method returns null.
            Logger.error("PhoneUtils", ex.toString());
            telephony = null;  
        }
        
        return telephony;
    }

    // End the ongoing call
    public static final void endCall2(Context context) 
    {
        try
        {
            ITelephony iTelephony = getTelephony();
            // getTelephony may return null; the NullPointerException is caught below and only
            // logged, so a failed hang-up gives no signal to the caller.
            iTelephony.endCall();
        }
        catch(RemoteException e)
        {
            Logger.error("PhoneUtils", e.toString());
        }
        catch(NullPointerException e)
        {
            Logger.error("PhoneUtils", e.toString());
        }
    }
}
