package com.welrerio.scimitar.blacklist;

import android.app.Application;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.util.Locale;

/**
 * Creates the number cache and keeps it in step with the blacklist and the contacts.
 */
public class BlacklistApplication extends Application {
    private static BlacklistApplication instance;

    public static BlacklistApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BlacklistUtils.initCache(this);
        getContentResolver().registerContentObserver(BlacklistUris.blacklistUri(), true, NumberInfo.CACHE_OBSERVER);
        getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, NumberInfo.CACHE_OBSERVER);
    }

    /**
     * The network's country, else the SIM's, else the locale's, upper case.
     */
    public String getCountryIso() {
        TelephonyManager tm = CommonUtils.getTelephonyManager(this);
        String iso = tm.getNetworkCountryIso();
        if (TextUtils.isEmpty(iso)) {
            iso = tm.getSimCountryIso();
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        return iso.toUpperCase(Locale.US);
    }
}
