/*
 * On click, gets the app ops dialog from the BlacklistEntryDialogs instance for this activity and
 * shows it; returning true marks the click handled.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.preference.Preference;

import com.welrerio.scimitar.blacklist.ui.BlacklistEntryDialogs;

class ShowAppOpsClickListener implements Preference.OnPreferenceClickListener {
    final ActivityBlacklistSet activity;

    ShowAppOpsClickListener(ActivityBlacklistSet activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        BlacklistEntryDialogs.getInstance().createAppOpsDialog(activity).show();
        return true;
    }
}
