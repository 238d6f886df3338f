/*
 * Icon row in style 3; ActivityBlacklistSet gives it the rules screen intent and updates its
 * summary in onResume.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

import com.welrerio.scimitarlb.preference.IconPreference;

class BlockModePreference extends IconPreference {
    final ActivityBlacklistSet activity;

    BlockModePreference(ActivityBlacklistSet activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getStyleId() {
        return 3;
    }
}
