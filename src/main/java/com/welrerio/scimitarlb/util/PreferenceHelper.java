/*
 * Reads and writes the update settings kept in the default SharedPreferences: server URL, check
 * frequency, env, release date, auto-check, wifi-only and last upgrade time. It also builds
 * preference categories with theme styling. shouldCheckUpdate combines the last upgrade time, the
 * auto-check switch and the frequency to decide whether a check is due. Each writer uses commit,
 * which writes before returning.
 */
package com.welrerio.scimitarlb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.preference.TransparentPreferenceCategory;

public class PreferenceHelper {
    /**
     * When true, buildUpdateRequest adds a src element with the text "pre" to the update request.
     */
    public static final Boolean preRelease = Boolean.valueOf(false);

    /**
     * A titleId of zero or less leaves the title null, which yields a transparent category.
     */
    public static final PreferenceCategory createCategory(Context context, int titleId) {
        String title = null;
        if (titleId > 0) {
            title = context.getString(titleId);
        }
        return createCategoryWithTitle(context, title);
    }

    /**
     * A stored app_upgrade_url overrides both defaults. Builds whose type is "eng" default to the
     * internal server; all others default to the public one.
     */
    public static final String getAppUpgradeUrl(Context context) {
        String defaultUrl = null;
        if ("eng".equalsIgnoreCase(Build.TYPE)) {
            defaultUrl = "https://internal.updates.example/apk/find.php";
        } else {
            defaultUrl = "https://updates.example/apk/find.php";
        }

        return PreferenceManager.getDefaultSharedPreferences(context).getString("app_upgrade_url",
                defaultUrl);
    }

    /**
     * The value is a string of milliseconds. shouldCheckUpdate parses it with Long.parseLong, so a
     * non-numeric value throws NumberFormatException there.
     */
    public static final String getCheckUpdateFrequency(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                "check_update_frequency", "0");
    }

    public static final String getEnv(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("env", "release");
    }

    public static final String getReleaseDate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("release_date", "");
    }

    public static final boolean isAutoCheckUpdate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("auto_check_update",
                true);
    }

    public static final boolean isUpdateOnlyByWifi(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "update_only_by_wifi", true);
    }

    /**
     * backgroundIndex selects one of positions 0 to 3 in the array from obtainThemeAttributes;
     * positions 4 and 5 color the title and summary. The view must contain TextViews with
     * android.R.id.title and android.R.id.summary.
     */
    public static final void applyThemeToView(Context context,
            View view, int backgroundIndex) {
        TypedArray styledAttrs = obtainThemeAttributes(context);
        view.setBackgroundDrawable(styledAttrs.getDrawable(backgroundIndex));
        ((TextView) view.findViewById(android.R.id.title)).setTextColor(styledAttrs
                .getColorStateList(4));
        ((TextView) view.findViewById(android.R.id.summary))
                .setTextColor(styledAttrs.getColorStateList(5));
        // The TypedArray must be recycled only after every value has been read from it.
        styledAttrs.recycle();
    }

    public static final PreferenceCategory createCategoryWithTitle(Context context, String title) {
        PreferenceCategory category;
        // A null or empty title gives an untitled TransparentPreferenceCategory.
        if (!TextUtils.isEmpty(title)) {
            category = new PreferenceCategory(context);
            category.setTitle(title);
        } else {
            category = new TransparentPreferenceCategory(
                    context);
        }

        return category;
    }

    private static TypedArray obtainThemeAttributes(Context context) {
        // applyThemeToView reads these by position, so their order must not change.
        int[] attrs = new int[6];
        attrs[0] = R.attr.img_top_preference_bg;// TOP
        attrs[1] = R.attr.img_middle_preference_bg;// MIDDLE
        attrs[2] = R.attr.img_bottom_preference_bg;// BOTTOM
        attrs[3] = R.attr.img_one_preference_bg;// ONE
        attrs[4] = R.attr.color_oneline_text_color;// OneLineTextAppearance
        attrs[5] = R.attr.color_twoline_text_color; // TwoLineTextAppearance
        return context.getTheme().obtainStyledAttributes(attrs);
    }

    /**
     * shouldCheckUpdate measures the elapsed time from this stored value.
     */
    public static final void recordUpgradeTime(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("last_upgrade_time", System.currentTimeMillis()).commit();
    }

    /**
     * Returns commit's result, which is false when the write failed.
     */
    public static final boolean setAutoCheckUpdate(Context context, boolean autoCheck) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("auto_check_update", autoCheck)
                .commit();
    }

    public static final void setCheckUpdateFrequency(Context context, String frequency) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("check_update_frequency", frequency).commit();
    }

    public static final void setEnv(Context context, String env) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("env", env)
                .commit();
    }

    public static final void setReleaseDate(Context context, String releaseDate) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("release_date", releaseDate)
                .commit();
    }

    /**
     * Returns false when auto-check is off. It also returns false when an upgrade time is stored
     * and less time than the frequency has passed. Example: with frequency "86400000" and the last
     * upgrade one hour ago, 3,600,000 < 86,400,000, so no check. With no stored time, or the
     * default frequency "0", auto-check alone decides.
     */
    public static final boolean shouldCheckUpdate(Context context) {
        boolean shouldCheck = true;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Long lastUpgradeTime = Long.valueOf(preferences.getLong("last_upgrade_time", 0L));
        boolean autoCheck = isAutoCheckUpdate(context);
        if ((!autoCheck)
                || ((autoCheck) && (lastUpgradeTime.longValue() != 0L) && (System.currentTimeMillis()
                        - lastUpgradeTime.longValue() < Long.parseLong(getCheckUpdateFrequency(context))))) {
            shouldCheck = false;
        }
        return shouldCheck;
    }

}
