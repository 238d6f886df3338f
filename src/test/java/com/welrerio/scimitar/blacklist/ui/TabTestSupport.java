package com.welrerio.scimitar.blacklist.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.ActionMode;
import com.android.providers.PhoneStoresProvider;
import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.LoaderIdle;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Drives the main screen's tabs, their dialogs and menus as a user does. */
abstract class TabTestSupport {
	final Application app = RuntimeEnvironment.getApplication();
	BlacklistManager manager;
	private ActivityController<BlacklistManager> tab;
	ExpandableListView list;

	@Before
	public void phoneStores() {
		Robolectric.setupContentProvider(PhoneStoresProvider.class, PhoneStoresProvider.AUTHORITIES);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	int count(Uri uri, String selection) {
		Cursor c = app.getContentResolver().query(uri, null, selection, null, null);
		try {
			return c.getCount();
		} finally {
			c.close();
		}
	}

	static void idle() {
		LoaderIdle.idle();
	}

	// an activity left open would be laid out again in the next test, after its resources are gone
	@After
	public void closeTab() {
		if (tab != null) {
			tab.pause().stop().destroy();
		}
	}

	ExpandableListFragment openTab(int tab) {
		this.tab = Robolectric.buildActivity(BlacklistManager.class,
				new Intent().putExtra("BlacklistManager", tab)).setup();
		manager = this.tab.get();
		idle();
		ExpandableListFragment fragment = (ExpandableListFragment) manager.getSupportFragmentManager()
				.findFragmentByTag(manager.makeFragmentTag(tab));
		list = fragment.getExpandableListView();
		return fragment;
	}

	// Opened from the blocked-call or -message notification: the tab lists every row under its
	// count, and the notification is gone
	void assertTabOpenedFromTheNotification(int tab, Uri rows, int countTitle) {
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());
		ExpandableListFragment fragment = openTab(tab);
		int n = count(rows, null);
		assertEquals(n, list.getExpandableListAdapter().getGroupCount());
		assertEquals(app.getString(countTitle, n),
				((TextView) fragment.getView().findViewById(android.R.id.title)).getText().toString());
		assertEquals(0, shadowOf(notifications).size());
	}

	// The newest row: expanded, then one of its child's buttons tapped
	void tapChildButton(int button) {
		if (!list.isGroupExpanded(0)) {
			list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
			list.layout(0, 0, 480, 800);
		}
		list.getChildAt(1).findViewById(button).performClick();
		idle();
	}

	// The two newest rows selected after a long press, and deleted from the action mode
	void deleteTwoNewest() {
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		idle();
		ActionMode mode = ReflectionHelpers.getField(manager, "actionMode");
		mode.getMenu().performIdentifierAction(R.id.menu_multi_delete, 0);
		confirm();
	}

	// The newest row's menu: restore, confirmed
	void restoreNewest(int restoreItem) {
		tapChildButton(android.R.id.button2);
		tapMenuItem(restoreItem);
		confirm();
	}

	static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void tapMenuItem(int id) {
		ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < menu.getCount(); i++) {
			if (((MenuItem) menu.getItemAtPosition(i)).getItemId() == id) {
				shadowOf(menu).performItemClick(i);
			}
		}
		idle();
	}

	// The options menu as the menu key opens it, one item tapped
	static void tapOptionsItem(Activity activity, int id) {
		Menu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
		idle();
	}

	private static final String[] SCREENS = { "android.intent.action.CALL tel:%s nullnull",
			"android.intent.action.SENDTO smsto:%s nullnull", "android.intent.action.VIEW addblacklist: %snull",
			"android.intent.action.VIEW addwhitelist: %snull", "android.intent.action.INSERT_OR_EDIT null null%s" };

	// Each item (call, SMS, blacklist, whitelist, contacts; the details screens have the last three)
	// of the newest row's menu, or of a details screen's options menu, opens its screen for the number
	void assertMenuOpensScreens(Activity activity, String number, int... items) {
		for (int i = 0; i < items.length; i++) {
			if (list != null) {
				tapChildButton(android.R.id.button2);
				tapMenuItem(items[i]);
			} else {
				tapOptionsItem(activity, items[i]);
			}
			assertEquals(String.format(SCREENS[SCREENS.length - items.length + i], number), started(activity));
		}
	}

	Intent lastStarted;

	private String started(Activity activity) {
		Intent intent = lastStarted = shadowOf(activity).getNextStartedActivity();
		return intent.getAction() + " " + intent.getData() + " " + intent.getStringExtra("data1")
				+ intent.getStringExtra("phone");
	}

	// The number saved to contacts on the contacts screen, which then returns
	void savedToContacts(Activity activity, String number) {
		ContentValues phone = new ContentValues();
		phone.put(Phone.CONTACT_ID, 1);
		phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
		phone.put(Phone.DISPLAY_NAME, "Ann");
		phone.put(Phone.NUMBER, number);
		app.getContentResolver().insert(Data.CONTENT_URI, phone);
		shadowOf(activity).receiveResult(lastStarted, Activity.RESULT_OK, null);
		idle();
	}
}
