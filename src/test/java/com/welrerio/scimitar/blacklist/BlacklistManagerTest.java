package com.welrerio.scimitar.blacklist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.settings.ActivityBlacklistSet;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitarlb.activitynote.ActivityAppNote;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BlacklistManagerTest {

    private static Intent tab(int tab) {
        return new Intent(RuntimeEnvironment.getApplication(), BlacklistManager.class).putExtra("BlacklistManager", tab);
    }

    @Test
    public void opensOnTheTabTheExtraNames() {
        ActivityController<BlacklistManager> controller = Robolectric.buildActivity(BlacklistManager.class, tab(1)).setup();
        assertEquals(1, controller.get().getCurrentTab());
        controller.newIntent(tab(0));
        assertEquals(0, controller.get().getCurrentTab());
    }

    @Test
    public void aRowInsertedThroughTheProviderAppearsAfterARefresh() {
        BlacklistManager manager = Robolectric.buildActivity(BlacklistManager.class, tab(2)).setup().get();
        LoaderIdle.idle();
        ExpandableListFragment list = (ExpandableListFragment) manager.getSupportFragmentManager()
                .findFragmentByTag(manager.makeFragmentTag(2));
        int before = list.getGroupCount();

        BlacklistUtils.insertBlockedNumber(manager, "Ann", "5550142", BlacklistFlags.TYPE_LIMIT, 1,
                BlacklistUris.blacklistUri());
        manager.refreshList();
        LoaderIdle.idle();
        assertEquals(before + 1, list.getGroupCount());
    }

    @Test
    public void theMenuOpensSettingsAndAbout() {
        BlacklistManager manager = Robolectric.buildActivity(BlacklistManager.class, tab(0)).setup().get();
        shadowOf(manager).clickMenuItem(R.id.bt_menu_settings);
        assertEquals(ActivityBlacklistSet.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
        shadowOf(manager).clickMenuItem(R.id.bt_menu_about);
        assertEquals(ActivityAppNote.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }
}
