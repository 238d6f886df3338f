package com.welrerio.scimitar.numberlocation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialerNativeTest {

    @Test
    public void locationComesFromTheLongestPrefixInTheCopiedData() {
        Context context = RuntimeEnvironment.getApplication();
        DialerNative.loadNativeLibrary(context);
        DialerNative.initNumberData(context);
        assertEquals("London", DialerNative.lookupNumberLocation("+442071234567"));
        assertEquals("", DialerNative.lookupNumberLocation("+15551234567"));
    }
}
