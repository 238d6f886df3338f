/*
 * Concrete IconListPreference that always passes style id 0 to PreferenceHelper.applyThemeToView
 * when its row is bound.
 */
package com.welrerio.scimitarlb.preference;

import android.content.Context;

public class PlainListPreference extends IconListPreference {

    public PlainListPreference(Context context) {
        super(context);
    }

    @Override
    public int getStyleId() {
        return 0;
    }

}
