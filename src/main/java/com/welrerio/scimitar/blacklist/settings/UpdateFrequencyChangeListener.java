/*
 * When the update frequency changes, shows the label for the new value and turns automatic update
 * checks on or off by comparing the value numerically with the fifth entry value.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.preference.Preference;

import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.PreferenceHelper;

class UpdateFrequencyChangeListener implements Preference.OnPreferenceChangeListener {
    final ActivityBlacklistSet activity;
    private final String[] frequencyValues;

    UpdateFrequencyChangeListener(ActivityBlacklistSet activity, String[] frequencyValues) {
        this.activity = activity;
        this.frequencyValues = frequencyValues;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String summary = CommonUtils.getUpdateFrequencyLabel(activity, newValue.toString());
        preference.setSummary(summary);

        // Both values must parse as long. A new value at or above frequencyValues[4] turns
        // auto-check off, and any smaller value turns it on.
        if (Long.parseLong(newValue.toString()) >= Long.parseLong(frequencyValues[4])) {
            PreferenceHelper.setAutoCheckUpdate(activity, false);
        } else {
            PreferenceHelper.setAutoCheckUpdate(activity, true);
        }

        // Returning true lets the list store the new value.
        return true;
    }
}
