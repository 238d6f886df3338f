/*
 * Rule group row for contact rules, created by ActivityBlacklistRulesSet with the contact_ prefix;
 * it supplies its own button drawable.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

class ContactRulePreference extends RuleGroupPreference {
    final ActivityBlacklistRulesSet rulesActivity;

    ContactRulePreference(ActivityBlacklistRulesSet activity, Context context, int[] ids, String keyPrefix) {
        super(context, ids, keyPrefix);
        rulesActivity = activity;
    }

    @Override
    public int getButtonDrawableId() {
        return 2130837715;
    }
}
