/*
 * When the Wi-Fi-only update row is checked, sets its summary from the saved Wi-Fi-only setting;
 * unchecking changes nothing here. In both cases the new value is accepted.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.preference.Preference;

import com.welrerio.scimitarlb.util.PreferenceHelper;

class WifiOnlyChangeListener implements Preference.OnPreferenceChangeListener {
    final ActivityBlacklistSet activity;

    WifiOnlyChangeListener(ActivityBlacklistSet activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The checkbox passes a Boolean, which toString and parseBoolean turn back into a boolean.
        if (Boolean.parseBoolean(newValue.toString())) {
            preference.setSummary(PreferenceHelper.isUpdateOnlyByWifi(activity) ?
                    2131296325 : 2131296326);
        }
        return true;
    }
}
