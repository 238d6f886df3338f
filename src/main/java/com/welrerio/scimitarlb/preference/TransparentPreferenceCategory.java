/*
 * Preference category whose header view gets a transparent background once it is created, so
 * whatever lies behind the list shows through the category row.
 */
package com.welrerio.scimitarlb.preference;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TransparentPreferenceCategory extends PreferenceCategory {

    public TransparentPreferenceCategory(Context context) {
        // Passes null attributes so that both constructors go through the same superclass path.
        this(context, null);
    }
    
    public TransparentPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected View onCreateView(ViewGroup parent) {
        View root = super.onCreateView(parent);
        root.setBackgroundColor(Color.TRANSPARENT);
        return root;
    }

}
