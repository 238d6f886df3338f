/*
 * Icon list row for log removal in style 3; its entry index changes are handled by
 * ActivityBlacklistSet.onPreferenceChange.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

import com.welrerio.scimitarlb.preference.IconListPreference;

class RemoveLogsPreference extends IconListPreference {
    final ActivityBlacklistSet activity;

    RemoveLogsPreference(ActivityBlacklistSet activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getStyleId() {
        return 3;
    }
}
