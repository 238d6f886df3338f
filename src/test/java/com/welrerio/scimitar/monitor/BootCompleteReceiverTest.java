/*
 * Robolectric test that sends the boot broadcast with the blacklist feature switched off and then
 * on, and checks which service intent, if any, the app starts each time.
 */
package com.welrerio.scimitar.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welrerio.scimitar.blacklist.monitor.BlacklistService;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent boot() {
        // The main looper is idled after sending so the receiver runs before the started service
        // is popped. The pop returns null when nothing was started.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsTheServiceOnlyWhenTheFeatureIsOn() {
        // With the feature off, booting must start no service.
        BlacklistPreferences.setBlacklistEnabled(app, false);
        assertNull(boot());
        BlacklistPreferences.setBlacklistEnabled(app, true);
        Intent started = boot();
        assertEquals(BlacklistService.class.getName(), started.getComponent().getClassName());
        // The started intent names BlacklistService and carries this action.
        assertEquals("com.welrerio.scimitar.blacklist.rmlogs.alarm", started.getAction());
    }
}
