/*
 * Icon list row that carries a key prefix and an array of ids; ActivityBlacklistRulesSet stores
 * the selected string under prefix plus each id.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

import com.welrerio.scimitarlb.preference.IconListPreference;

abstract class StrangerRulePreference extends IconListPreference {
    private String keyPrefix;
    private int[] ids;

    public StrangerRulePreference(Context context, int[] ids, String keyPrefix) {
        super(context);
        this.ids = ids;
        this.keyPrefix = keyPrefix;
    }

    public int[] getIds() {
        return ids;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }
}
