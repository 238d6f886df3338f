/*
 * List preference whose row view is styled on every bind by passing the view and the subclass's
 * getStyleId value to PreferenceHelper.applyThemeToView.
 */
package com.welrerio.scimitarlb.preference;

import android.content.Context;
import android.preference.ListPreference;
import android.view.View;

import com.welrerio.scimitarlb.util.PreferenceHelper;

public abstract class IconListPreference extends ListPreference {
    public IconListPreference(Context context) {
        super(context);
    }

    public abstract int getStyleId();
    
    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        PreferenceHelper.applyThemeToView(this.getContext(), view, this.getStyleId());
    }

}
