// Stands in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which can't be had:
// the session start and end the activities report go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
