/*
 * Exercises the blacklist settings screens the way a user would, through click. It checks that
 * each row stores its value under the key its reader (BlacklistPreferences, PreferenceHelper)
 * reads, and what the provider's filter query answers for a stranger's call. click is also used
 * from BlacklistServiceTest to flip the blocking switch and the log-removal period.
 */
package com.welrerio.scimitar.blacklist.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.ListAdapter;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.BlockTypeItem;
import com.welrerio.scimitarlb.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    // Clicks the row as the list does; a list row then picks the entry in its dialog.
    public static void click(PreferenceActivity activity, Preference pref, int entry) {
        // The root adapter includes category rows, so its positions are list positions; the row is
        // found by identity.
        ListAdapter rows = activity.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) == pref) {
                // performItemClick is given a null view; the list passes the position to the
                // preference's click handling.
                activity.getListView().performItemClick(null, i, i);
            }
        }
        // A negative entry means a plain row that opens no dialog; 0 or more picks that index in
        // the latest dialog.
        if (entry >= 0) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(entry);
            // the list posts its dismiss to the dialog's window, which the host never draws
            dialog.dismiss();
            // Idling runs what the pick posted, including the write to preferences.
            ShadowLooper.idleMainLooper();
        }
    }

    // The engine's answer for a stranger's voice call: the block type, 0 when let through.
    private static int strangerCallFilter(Context context) {
        // The filter path ends in the number; the answer is read from column 0 of the first row,
        // which the query is expected to return.
        Cursor row = context.getContentResolver().query(
                Uri.parse("content://borqsblacklist/blacklist/filter/5550177"), null, null, null, null);
        row.moveToFirst();
        int type = row.getInt(0);
        row.close();
        return type;
    }

    @Test
    public void rowsStoreUnderTheKeysTheirReadersRead() throws Exception {
        ActivityBlacklistSet activity = Robolectric.buildActivity(ActivityBlacklistSet.class).setup().get();

        click(activity, activity.findPreference("blacklist_alert"), -1);
        assertFalse(BlacklistPreferences.isAlertEnabled(activity));
        // Entry 1 is stored so the reader returns 1, and the summary switches to that entry's
        // label.
        click(activity, activity.findPreference("blacklist_rm_logs"), 1);
        assertEquals(1, BlacklistPreferences.getRemoveLogsDays(activity));
        assertEquals("Older than a week", activity.findPreference("blacklist_rm_logs").getSummary());
        // Entry 4 of the update frequency list turns automatic checks off.
        click(activity, activity.findPreference("check_update_frequency"), 4);
        assertFalse(PreferenceHelper.isAutoCheckUpdate(activity));
        click(activity, activity.findPreference("blacklist_feature"), -1);
        assertFalse(BlacklistPreferences.isBlacklistEnabled(activity));
        // Turning blocking off also disables the alert row that depends on it.
        assertFalse(activity.findPreference("blacklist_alert").isEnabled());

        // Wi-Fi only is on by default, so off Wi-Fi the check-update row only warns
        Preference checkUpdate = activity.getPreferenceScreen().getPreference(11);
        assertEquals("Check for update", checkUpdate.getTitle());
        click(activity, checkUpdate, -1);
        // The toast comes from another thread, so this polls up to 100 × 50 ms, that is 5 s.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("Wi-Fi only is on: connect to Wi-Fi to update", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rulesScreenWritesEachTypeOfAGroupAndResets() {
        ActivityBlacklistRulesSet activity = Robolectric.buildActivity(ActivityBlacklistRulesSet.class).setup().get();
        // A group row stands for several block types; the last of them is checked to show that the
        // group's value reached each one.
        BlockTypeItem group = (BlockTypeItem) BlacklistUtils.getBlockTypeItems(activity, false).get(0);
        int id = group.getBlockTypes()[group.getBlockTypes().length - 1];

        // Before any change a stranger's call is let through, so the filter answers 0.
        assertEquals(0, strangerCallFilter(activity));
        click(activity, activity.findPreference("stranger_" + group.getBlockType()), 1);
        // Entry 1 on the group's stranger row makes the filter answer block type 2.
        assertEquals(2, strangerCallFilter(activity));
        click(activity, activity.findPreference("contact_" + group.getBlockType()), -1);
        assertEquals("1", BlacklistPreferences.getPreferenceString(activity, "stranger_" + id));
        assertTrue(activity.getPreferenceManager().getSharedPreferences().getBoolean("contact_" + id, false));
        // Any change away from the defaults renames the first row to the custom mode.
        assertEquals("Block mode: Custom", activity.getPreferenceScreen().getPreference(0).getTitle());

        // After this click every key is back at its default, the filter answers 0 again and the
        // mode title reads Default.
        activity.findViewById(2130968667).performClick();
        assertEquals("0", BlacklistPreferences.getPreferenceString(activity, "stranger_" + id));
        assertEquals(0, strangerCallFilter(activity));
        assertFalse(activity.getPreferenceManager().getSharedPreferences().getBoolean("contact_" + id, true));
        assertTrue(BlacklistPreferences.isBlockingAllCalls(activity));
        assertEquals("Block mode: Default", activity.getPreferenceScreen().getPreference(0).getTitle());
    }
}
