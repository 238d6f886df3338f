/*
 * Checkbox row for calls with no number on the rules screen; it reports style 2 and the same
 * drawable as the contact rule rows.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

import com.welrerio.scimitarlb.preference.CheckBoxIconPreference;

class NoneNumberCallPreference extends CheckBoxIconPreference {
    final ActivityBlacklistRulesSet rulesActivity;

    NoneNumberCallPreference(ActivityBlacklistRulesSet activity, Context context) {
        super(context);
        rulesActivity = activity;
    }

    @Override
    public int getStyleId() {
        return 2;
    }

    @Override public int getButtonDrawableId() {
        return 2130837715;
    }
}
