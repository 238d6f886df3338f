/*
 * Plain preference row for the about entry on ActivityBlacklistSet; each time the list binds its
 * view, PreferenceHelper.applyThemeToView styles that view with argument 0.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;
import android.preference.Preference;
import android.view.View;

import com.welrerio.scimitarlb.util.PreferenceHelper;

class AboutPreference extends Preference {
    final ActivityBlacklistSet activity;

    AboutPreference(ActivityBlacklistSet activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        PreferenceHelper.applyThemeToView(getContext(), view, 0);
    }
}
