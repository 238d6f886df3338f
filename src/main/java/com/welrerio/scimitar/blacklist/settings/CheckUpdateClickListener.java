/*
 * Runs an update check when the about row is clicked. With no network it shows a toast, and on
 * Wi-Fi it starts UpgradeCheckTask. On any other network it starts the task only if the Wi-Fi-only
 * setting is off, and otherwise shows a long toast.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.preference.Preference;
import android.widget.Toast;

import com.welrerio.scimitarlb.update.UpgradeCheckTask;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.NetworkUtils;
import com.welrerio.scimitarlb.util.PreferenceHelper;

class CheckUpdateClickListener implements Preference.OnPreferenceClickListener {
    final ActivityBlacklistSet activity;

    CheckUpdateClickListener(ActivityBlacklistSet activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // A new task is built for each click that reaches this branch.
            UpgradeCheckTask task = new UpgradeCheckTask(activity);
            if (NetworkUtils.isWifiConnected(activity)) {
                task.execute(new String[0]);
            } else {
                if (!PreferenceHelper.isUpdateOnlyByWifi(activity)) {
                    task.execute(new String[0]);
                } else {
                    CommonUtils.showToast(activity, 2131296327, Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonUtils.showToast(activity, 2131296302);
        }
        // Returns true whether or not a check started, so the click counts as handled.
        return true;
    }
}
