/*
 * Checks under Robolectric that DialerNative, once its native library is loaded and its number
 * data set up, gives a place name for a known number and an empty string for one it has no place
 * for. It also checks that a load whose asset read throws does not stop a later load from giving
 * the data. The second test points the private static cacheDir at a new temporary directory and
 * puts the old value back in finally, so later tests keep the usual location.
 */
package com.welrerio.scimitar.numberlocation;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DialerNativeTest {

    @Test
    public void locationComesFromTheLongestPrefixInTheCopiedData() {
        Context context = RuntimeEnvironment.getApplication();
        // Both tests load first and call initNumberData second; the lookups run on what these two
        // calls set up.
        DialerNative.loadNativeLibrary(context);
        DialerNative.initNumberData(context);
        assertEquals("London", DialerNative.lookupNumberLocation("+442071234567"));
        // A number with no known place gives an empty string, not null.
        assertEquals("", DialerNative.lookupNumberLocation("+15551234567"));
    }

    @Test
    public void aCopyThatFailedIsMadeAgainAtTheNextStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Field cacheDir = DialerNative.class.getDeclaredField("cacheDir");
        cacheDir.setAccessible(true);
        Object sdcard = cacheDir.get(null);
        cacheDir.set(null, Files.createTempDirectory("numberlocation").toString());
        try {
            // getAssets throws in this wrapper, so this load cannot read the assets; the test
            // fails if the exception gets out of the call.
            DialerNative.loadNativeLibrary(new ContextWrapper(context) {
                @Override
                public AssetManager getAssets() {
                    throw new IllegalStateException("assets not readable");
                }
            });
            // This load uses the real context, and the lookup below shows the data is usable after
            // the failed attempt.
            DialerNative.loadNativeLibrary(context);
            DialerNative.initNumberData(context);
            assertEquals("London", DialerNative.lookupNumberLocation("+442071234567"));
        } finally {
            // Restores the field even when an assertion fails, so the temporary directory is used
            // by this test only.
            cacheDir.set(null, sdcard);
        }
    }
}
