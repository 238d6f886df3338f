/*
 * Plain preference whose row is styled on every bind by passing the view and the subclass's
 * getStyleId value to PreferenceHelper.applyThemeToView. The two-argument constructor lets it be
 * inflated from XML attributes.
 */
package com.welrerio.scimitarlb.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.welrerio.scimitarlb.util.PreferenceHelper;

public abstract class IconPreference extends Preference {
    public IconPreference(Context context) {
        super(context);
    }

    public IconPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getStyleId();
    
    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        PreferenceHelper.applyThemeToView(this.getContext(), view, this.getStyleId());
    }

}
