/*
 * Stranger rule row in style 0, used for the first block type item on the rules screen.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;

class PrimaryStrangerRulePreference extends StrangerRulePreference {
    public PrimaryStrangerRulePreference(Context context, int[] types, String keyPrefix) {
        super(context, types, keyPrefix);
    }

    @Override
    public int getStyleId() {
        return 0;
    }
}
