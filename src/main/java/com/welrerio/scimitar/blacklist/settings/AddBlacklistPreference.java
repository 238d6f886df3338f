/*
 * Checkbox row for the add-to-blacklist option on the main screen; it reports style 2 and a fixed
 * button drawable to CheckBoxIconPreference.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

import com.welrerio.scimitarlb.preference.CheckBoxIconPreference;

class AddBlacklistPreference extends CheckBoxIconPreference {
    final ActivityBlacklistSet activity;

    AddBlacklistPreference(ActivityBlacklistSet activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getStyleId() {
        return 2;
    }

    @Override public int getButtonDrawableId() {
        return 2130837724;
    }
}
