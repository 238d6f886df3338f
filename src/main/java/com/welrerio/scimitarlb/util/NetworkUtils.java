/*
 * Reports wifi and mobile connectivity from ConnectivityManager. During a download,
 * getActiveNetworkType and isNetworkTypeActive together detect a drop or a switch of network while
 * the transfer runs.
 */
package com.welrerio.scimitarlb.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtils {
    public static String pendingSource = null;
 
    /**
     * Returns true only when wifi or mobile reports connected and an active network exists and is
     * available. Other network types are not counted on their own, because only wifi and mobile
     * are checked.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean bWifi = wifiInfo != null ? wifiInfo.isConnected() : false;
        NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean bMobile = mobileInfo != null ? mobileInfo.isConnected() : false;
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (bWifi) {
            Log.d("Connection", "WIFI connection is active!");
        }
        if (bMobile) {
            Log.d("Connection", "Mobile connection is active!");
        }
        if ((!bMobile && !bWifi) || activeNetwork == null || !activeNetwork.isAvailable()) {
            Log.d("Connection", "Data connection is not active!");
            return false;
        }
        return true;
    }

    /**
     * Returns true only when an available active network exists and the requested type, wifi or
     * mobile, reports connected. Any other type value gives false. The requested type does not
     * have to be the active one for the result to be true.
     */
    public static boolean isNetworkTypeActive(Context context, int networkType) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean bWifi = false;
        boolean bMobile = false;
        {
            NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            bWifi = wifiInfo != null ? wifiInfo.isConnected() : false;
            NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            bMobile = mobileInfo != null ? mobileInfo.isConnected() : false;
        }
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        boolean bActive = false;
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            if (ConnectivityManager.TYPE_WIFI == networkType) {
                bActive = bWifi;
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                bActive = bMobile;
            }
        }
        return bActive;
    }

    public static boolean isWifiConnected(Context context) {
        return isNetworkTypeActive(context, ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Returns the type constant of the active network, or -1 when none exists or it is
     * unavailable. The result is a boxed Integer; VersionManager unboxes it with intValue before
     * comparing.
     */
    public static Integer getActiveNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isAvailable())
            return activeNetwork.getType();
        else
            return -1;
    }

}
