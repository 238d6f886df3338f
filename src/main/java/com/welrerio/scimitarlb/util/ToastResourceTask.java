package com.welrerio.scimitarlb.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Runs on its own thread. Looper.prepare must precede makeText, and loop() keeps the thread
 * serving the toast.
 */
class ToastResourceTask implements Runnable {
    private final Context context;
    private final int resourceId;

    ToastResourceTask(final Context context, final int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public void run() {
        Looper.prepare();
        
        Toast.makeText(context, resourceId, Toast.LENGTH_SHORT).show();
        // the loop ends once even a long toast has been shown and hidden, and the thread with it
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Looper.myLooper().quit();
            }
        }, 5000);

        Looper.loop();
    }
}
