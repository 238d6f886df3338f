package com.welrerio.scimitarlb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void updateFrequencyLabelComesFromThePinnedArrays() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Every week", CommonUtils.getUpdateFrequencyLabel(context, "604800000"));
        assertNull(CommonUtils.getUpdateFrequencyLabel(context, "5"));
    }
}
