/*
 * Checks two CommonUtils helpers under Robolectric: the label shown for an update frequency value,
 * and the chooser that sharing opens when the image path names no file.
 */
package com.welrerio.scimitarlb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void updateFrequencyLabelComesFromThePinnedArrays() {
        Context context = RuntimeEnvironment.getApplication();
        // 604800000 ms is 7 × 24 × 3600 × 1000, one week, giving "Every week"; "5" matches no
        // entry and gives null.
        assertEquals("Every week", CommonUtils.getUpdateFrequencyLabel(context, "604800000"));
        assertNull(CommonUtils.getUpdateFrequencyLabel(context, "5"));
    }

    @Test
    public void sharingWithAMissingImageSharesTheText() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils.shareContent(context, "Share", "Blacklist", "Blocks calls", "/no/such/image.png");
        Intent chooser = Shadows.shadowOf(context).getNextStartedActivity();
        // The chooser carries the share intent as EXTRA_INTENT; with no file at the image path,
        // that intent's type is text/plain.
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }
}
