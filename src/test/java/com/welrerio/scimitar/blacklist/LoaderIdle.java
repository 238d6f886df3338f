/*
 * Robolectric test helper that alternates between the main looper and the loaders' thread pool
 * until neither has work.
 */
package com.welrerio.scimitar.blacklist;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ThreadPoolExecutor;

/** Runs the main looper until the support library's loaders have no work left in their threads. */
public final class LoaderIdle {
    private LoaderIdle() {
    }

    public static void idle() {
        ThreadPoolExecutor loaders;
        try {
            // The pool is read by reflection from the support library's ModernAsyncTask; if the
            // class is missing, the test fails with an AssertionError.
            loaders = ReflectionHelpers.getStaticField(
                    Class.forName("android.support.v4.content.ModernAsyncTask"), "THREAD_POOL_EXECUTOR");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Idling the main looper starts posted loads, the spin waits for the pool to drain, and
        // the second idle delivers results; the outer loop repeats because a delivery can start
        // new loads.
        do {
            main.idle();
            while (loaders.getActiveCount() > 0 || !loaders.getQueue().isEmpty()) {
                Thread.yield();
            }
            main.idle();
        } while (loaders.getActiveCount() > 0 || !loaders.getQueue().isEmpty());
    }
}
