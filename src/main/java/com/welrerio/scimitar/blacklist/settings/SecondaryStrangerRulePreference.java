/*
 * Stranger rule row in style 1, used for every block type item after the first on the rules
 * screen.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

class SecondaryStrangerRulePreference extends StrangerRulePreference {
    public SecondaryStrangerRulePreference(Context context, int[] types, String keyPrefix) {
        super(context, types, keyPrefix);
    }

    @Override
    public int getStyleId() {
        return 1;
    }
}
