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
    public static final Boolean preRelease = Boolean.valueOf(false);

    public static final PreferenceCategory createCategory(Context paramContext, int paramInt) {
        String str = null;
        if (paramInt > 0) {
            str = paramContext.getString(paramInt);
        }
        return createCategoryWithTitle(paramContext, str);
    }

    public static final String getAppUpgradeUrl(Context context) {
        String str = null;
        if ("eng".equalsIgnoreCase(Build.TYPE)) {
            str = "https://internal.updates.example/apk/find.php";
        } else {
            str = "https://updates.example/apk/find.php";
        }

        return PreferenceManager.getDefaultSharedPreferences(context).getString("app_upgrade_url",
                str);
    }

    public static final String getCheckUpdateFrequency(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                "check_update_frequency", "0");
    }

    public static final String getEnv(Context paramContext) {
        return PreferenceManager.getDefaultSharedPreferences(paramContext).getString("env", "release");
    }

    public static final String getReleaseDate(Context paramContext) {
        return PreferenceManager.getDefaultSharedPreferences(paramContext).getString("release_date", "");
    }

    public static final boolean isAutoCheckUpdate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("auto_check_update",
                true);
    }

    public static final boolean isUpdateOnlyByWifi(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "update_only_by_wifi", true);
    }

    public static final void applyThemeToView(Context paramContext,
            View paramView, int paramInt) {
        TypedArray localTypedArray = obtainThemeAttributes(paramContext);
        paramView.setBackgroundDrawable(localTypedArray.getDrawable(paramInt));
        ((TextView) paramView.findViewById(android.R.id.title)).setTextColor(localTypedArray
                .getColorStateList(4));
        ((TextView) paramView.findViewById(android.R.id.summary))
                .setTextColor(localTypedArray.getColorStateList(5));
        localTypedArray.recycle();
    }

    public static final PreferenceCategory createCategoryWithTitle(Context paramContext, String paramString) {
        PreferenceCategory localPreferenceCategory;
        if (!TextUtils.isEmpty(paramString)) {
            localPreferenceCategory = new PreferenceCategory(paramContext);
            localPreferenceCategory.setTitle(paramString);
        } else {
            localPreferenceCategory = new TransparentPreferenceCategory(
                    paramContext);
        }

        return localPreferenceCategory;
    }

    private static TypedArray obtainThemeAttributes(Context paramContext) {
        int[] arrayOfInt = new int[6];
        arrayOfInt[0] = R.attr.img_top_preference_bg;// TOP
        arrayOfInt[1] = R.attr.img_middle_preference_bg;// MIDDLE
        arrayOfInt[2] = R.attr.img_bottom_preference_bg;// BOTTOM
        arrayOfInt[3] = R.attr.img_one_preference_bg;// ONE
        arrayOfInt[4] = R.attr.color_oneline_text_color;// OneLineTextAppearance
        arrayOfInt[5] = R.attr.color_twoline_text_color; // TwoLineTextAppearance
        return paramContext.getTheme().obtainStyledAttributes(arrayOfInt);
    }

    public static final void recordUpgradeTime(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("last_upgrade_time", System.currentTimeMillis()).commit();
    }

    public static final boolean setAutoCheckUpdate(Context paramContext, boolean paramBoolean) {
        return PreferenceManager.getDefaultSharedPreferences(paramContext)
                .edit()
                .putBoolean("auto_check_update", paramBoolean)
                .commit();
    }

    public static final void setCheckUpdateFrequency(Context context, String str) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("check_update_frequency", str).commit();
    }

    public static final void setEnv(Context paramContext, String paramString) {
        PreferenceManager.getDefaultSharedPreferences(paramContext)
                .edit()
                .putString("env", paramString)
                .commit();
    }

    public static final void setReleaseDate(Context paramContext, String paramString) {
        PreferenceManager.getDefaultSharedPreferences(paramContext)
                .edit()
                .putString("release_date", paramString)
                .commit();
    }

    public static final boolean shouldCheckUpdate(Context context) {
        boolean localBoolean1 = true;
        SharedPreferences preferen = PreferenceManager.getDefaultSharedPreferences(context);
        Long localLong = Long.valueOf(preferen.getLong("last_upgrade_time", 0L));
        boolean localBoolean2 = isAutoCheckUpdate(context);
        if ((!localBoolean2)
                || ((localBoolean2) && (localLong.longValue() != 0L) && (System.currentTimeMillis()
                        - localLong.longValue() < Long.parseLong(getCheckUpdateFrequency(context))))) {
            localBoolean1 = false;
        }
        return localBoolean1;
    }

}
