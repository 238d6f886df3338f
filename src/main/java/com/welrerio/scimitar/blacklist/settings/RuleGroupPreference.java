/*
 * Checkbox row that carries a key prefix and an array of ids; ActivityBlacklistRulesSet stores its
 * Boolean under prefix plus each id. Its style is 1 unless a subclass overrides it.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

import com.welrerio.scimitarlb.preference.CheckBoxIconPreference;

public abstract class RuleGroupPreference extends CheckBoxIconPreference {
    private String keyPrefix;
    private int[] ids;

    public RuleGroupPreference(Context context, int[] ids, String keyPrefix) {
        super(context);
        this.ids = ids;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public int getStyleId() {
        return 1;
    }

    public int[] getIds() {
        return ids;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }
}
