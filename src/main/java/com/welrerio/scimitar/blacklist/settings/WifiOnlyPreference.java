/*
 * Checkbox row for the Wi-Fi-only update option; it reports style 1 and the fixed button drawable
 * shared with the other main-screen switches.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

import com.welrerio.scimitarlb.preference.CheckBoxIconPreference;

class WifiOnlyPreference extends CheckBoxIconPreference {
    final ActivityBlacklistSet activity;

    WifiOnlyPreference(ActivityBlacklistSet activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getStyleId() {
        return 1;
    }

    @Override public int getButtonDrawableId() {
        return 2130837724;
    }
}
