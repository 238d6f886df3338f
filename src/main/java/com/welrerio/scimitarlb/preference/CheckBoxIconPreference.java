/*
 * Checkbox preference whose row is styled with a subclass-supplied style each time it is bound.
 * Its checkbox button can also be replaced by a drawable the subclass supplies.
 */
package com.welrerio.scimitarlb.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.welrerio.scimitarlb.util.PreferenceHelper;

public abstract class CheckBoxIconPreference extends CheckBoxPreference {
    public CheckBoxIconPreference(Context context) {
        super(context);
    }

    public abstract int getStyleId();
    
    public abstract int getButtonDrawableId();

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        PreferenceHelper.applyThemeToView(this.getContext(), view, this.getStyleId());
        int drawableId = this.getButtonDrawableId();
        // Only a positive id counts as a drawable. Returning 0 from getButtonDrawableId keeps the
        // stock checkbox, while the style is applied either way.
        if (0 < drawableId) {
            Drawable d = this.getContext().getResources().getDrawable(drawableId);
            if (null != d) {
                View v = view.findViewById(android.R.id.checkbox);
                if (v instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox)v;
                    if (null != checkBox && checkBox instanceof CheckBox) {
                        checkBox.setButtonDrawable(d);
                        ViewGroup.LayoutParams lp = checkBox.getLayoutParams();
                        // The width is set to the drawable's intrinsic width so the checkbox
                        // matches the icon; for example, a 48-pixel-wide image gives a
                        // 48-pixel-wide checkbox.
                        lp.width = d.getIntrinsicWidth();
                        checkBox.setLayoutParams(lp);
                    }
                }
            }
        }
    }
}
