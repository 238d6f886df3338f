package com.welrerio.scimitarlb.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Same as the resource toast, but with a caller-chosen duration. Toast needs this thread's Looper
 * prepared before makeText.
 */
class ToastResourceDurationTask implements Runnable {
    private final Context context;
    private final int resourceId;
    private final int duration;

    ToastResourceDurationTask(final Context context, final int resourceId, final int duration) {
        this.context = context;
        this.resourceId = resourceId;
        this.duration = duration;
    }

    public void run() {
        Looper.prepare();

        Toast.makeText(context, resourceId, duration).show();
        // the loop ends once even a long toast has been shown and hidden, and the thread with it
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Looper.myLooper().quit();
            }
        }, 5000);

        Looper.loop();
    }
}
