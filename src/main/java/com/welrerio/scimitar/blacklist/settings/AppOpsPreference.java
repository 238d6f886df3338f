/*
 * Icon row for showing the app ops dialog, created with a null AttributeSet and style 3;
 * ShowAppOpsClickListener handles its clicks.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.welrerio.scimitarlb.preference.IconPreference;

class AppOpsPreference extends IconPreference {
    final ActivityBlacklistSet activity;

    AppOpsPreference(ActivityBlacklistSet activity, Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.activity = activity;
    }

    @Override
    public int getStyleId() {
        return 3;
    }
}
