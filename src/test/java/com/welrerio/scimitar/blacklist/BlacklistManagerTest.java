/*
 * Robolectric tests that start the BlacklistManager activity and check what a start does: the
 * update check and its notification, the one-time permissions prompt, the tab chosen by the intent
 * extra, list refresh after a provider insert, and the menu. Each test builds fresh activities
 * with setup and runs the main looper where posted work must finish.
 */
package com.welrerio.scimitar.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.settings.ActivityBlacklistSet;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitarlb.activitynote.ActivityAppNote;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.updateserver.UpdateServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlacklistManagerTest {

    /**
     * The tab index goes in an extra keyed "BlacklistManager", which the activity reads to pick
     * its page.
     */
    private static Intent tab(int tab) {
        return new Intent(RuntimeEnvironment.getApplication(), BlacklistManager.class).putExtra("BlacklistManager", tab);
    }

    @Test
    public void aDueCheckAtStartPostsTheNewerVersionWhoseNotificationOpensTheUpdateDialog() throws Exception {
        // Async tasks run inline on the calling thread, so the update check finishes within setup
        // and the looper idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        UpdateServer server = new UpdateServer();
        // The server offers version 2 of this package, with release notes in two languages and a
        // one-byte payload.
        server.add(app.getPackageName(), 2, "更快", "Faster blocking", new byte[] {1});
        // The upgrade URL points at the local server, and auto check starts off, so the first
        // start must not contact it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("app_upgrade_url", server.getFindUrl())
                .putBoolean("auto_check_update", false).commit();
        // The app-ops prompt is turned off so that no dialog from it is counted as the update
        // dialog.
        BlacklistPreferences.setShowInitAppOps(app, false);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        Robolectric.buildActivity(BlacklistManager.class, tab(0)).setup();
        ShadowLooper.idleMainLooper();
        // With auto check off, the first start posts no notification.
        assertEquals(0, shadowOf(notifications).size());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("auto_check_update", true).commit();
        // A second start with auto check on is when the check is due, and it finds the newer
        // version.
        Robolectric.buildActivity(BlacklistManager.class, tab(0)).setup();
        ShadowLooper.idleMainLooper();
        server.stop();
        // The newer version is reported only by a notification: no dialog and no toast appear.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getLatestToast());

        // The notification is posted under the app name's string id, which is used here to find
        // it.
        Notification newer = shadowOf(notifications).getNotification(R.string.app_name);
        // Launching the notification's saved intent must open the update dialog showing the
        // English release notes.
        Robolectric.buildActivity(BlacklistManager.class, shadowOf(newer.contentIntent).getSavedIntent()).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Faster blocking", ((TextView) dialog.findViewById(
                com.welrerio.scimitarlb.R.id.updateContentValue)).getText().toString());
    }

    @Test
    public void theAppPermissionsPromptShowsAtStartUntilItsBoxIsTicked() {
        // With nothing ticked, a start shows the "App permissions" prompt.
        Robolectric.buildActivity(BlacklistManager.class, tab(0)).setup();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App permissions", shadowOf(prompt).getTitle());
        // Clicking the checkbox row ticks the box before the prompt is dismissed.
        prompt.findViewById(R.id.dialog_check_ll).performClick();
        prompt.dismiss();

        Robolectric.buildActivity(BlacklistManager.class, tab(0)).setup();
        // The next start shows no new dialog, so the latest dialog is still the one from the first
        // start.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void opensOnTheTabTheExtraNames() {
        ActivityController<BlacklistManager> controller = Robolectric.buildActivity(BlacklistManager.class, tab(1)).setup();
        assertEquals(1, controller.get().getCurrentTab());
        // A new intent naming tab 0 switches the running activity away from tab 1.
        controller.newIntent(tab(0));
        assertEquals(0, controller.get().getCurrentTab());
    }

    @Test
    public void aRowInsertedThroughTheProviderAppearsAfterARefresh() {
        BlacklistManager manager = Robolectric.buildActivity(BlacklistManager.class, tab(2)).setup().get();
        // Loaders must finish before the group count is read, or the list could still be empty.
        LoaderIdle.idle();
        // Tab 2's fragment is found under the tag the activity makes for that position.
        ExpandableListFragment list = (ExpandableListFragment) manager.getSupportFragmentManager()
                .findFragmentByTag(manager.makeFragmentTag(2));
        int before = list.getGroupCount();

        BlacklistUtils.insertBlockedNumber(manager, "Ann", "5550142", BlacklistFlags.TYPE_LIMIT, 1,
                BlacklistUris.blacklistUri());
        // The new row shows only after refreshList and another wait for the loaders, giving one
        // more group than before.
        manager.refreshList();
        LoaderIdle.idle();
        assertEquals(before + 1, list.getGroupCount());
    }

    @Test
    public void theMenuOpensSettingsAndAbout() {
        BlacklistManager manager = Robolectric.buildActivity(BlacklistManager.class, tab(0)).setup().get();
        // Each menu item must start its activity, checked by the class name of the next started
        // intent.
        shadowOf(manager).clickMenuItem(R.id.bt_menu_settings);
        assertEquals(ActivityBlacklistSet.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
        shadowOf(manager).clickMenuItem(R.id.bt_menu_about);
        assertEquals(ActivityAppNote.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }
}
