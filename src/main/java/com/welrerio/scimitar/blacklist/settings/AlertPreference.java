/*
 * Checkbox row for the alert option on the main screen; it reports style 0 and the same button
 * drawable as the other main-screen switches.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

import com.welrerio.scimitarlb.preference.CheckBoxIconPreference;

class AlertPreference extends CheckBoxIconPreference {
    final ActivityBlacklistSet activity;

    AlertPreference(ActivityBlacklistSet activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getStyleId() {
        return 0;
    }

    @Override public int getButtonDrawableId() {
        return 2130837724;
    }
}
