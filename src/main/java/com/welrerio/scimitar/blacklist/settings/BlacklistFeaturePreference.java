/*
 * Checkbox row for the blacklist_feature switch, in style 3 with a fixed drawable; four other rows
 * on the main screen depend on its key.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

import com.welrerio.scimitarlb.preference.CheckBoxIconPreference;

class BlacklistFeaturePreference extends CheckBoxIconPreference {
    final ActivityBlacklistSet activity;

    BlacklistFeaturePreference(ActivityBlacklistSet activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getStyleId() {
        return 3;
    }

    @Override public int getButtonDrawableId() {
        return 2130837724;
    }
}
