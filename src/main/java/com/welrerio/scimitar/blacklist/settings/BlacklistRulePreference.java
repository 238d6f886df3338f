/*
 * Checkbox row for the blacklist rule on the rules screen; it reports style 1 and a fixed button
 * drawable and keeps the rules activity passed in.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

import com.welrerio.scimitarlb.preference.CheckBoxIconPreference;

class BlacklistRulePreference extends CheckBoxIconPreference {
    final ActivityBlacklistRulesSet rulesActivity;

    BlacklistRulePreference(ActivityBlacklistRulesSet activity, Context context) {
        super(context);
        rulesActivity = activity;
    }

    @Override
    public int getStyleId() {
        return 1;
    }

    @Override public int getButtonDrawableId() {
        return 2130837724;
    }
}
