package com.welrerio.scimitarlb.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Runs on its own thread. Toast needs a Looper there, so prepare comes first and loop() then keeps
 * the thread processing it.
 */
class ToastMessageTask implements Runnable {
    private final Context context;
    private final String message;

    ToastMessageTask(final Context context, final String message) {
        this.context = context;
        this.message = message;
    }

    public void run() {
        Looper.prepare();

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // the loop ends once even a long toast has been shown and hidden, and the thread with it
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Looper.myLooper().quit();
            }
        }, 5000);

        Looper.loop();
    }
}
