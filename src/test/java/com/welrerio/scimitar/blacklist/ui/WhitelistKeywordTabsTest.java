/*
 * Robolectric tests that drive two tabs of BlacklistManager as a user does: the tab at position 3,
 * whose add button leads to ActivityAddWhitelist, and the tab at position 4, whose add button
 * leads to ActivityAddKeyword. Each test seeds the stores and opens a tab. It then taps buttons
 * and picks items from the latest dialog. Intents the screens start are followed into real
 * activities through next(), which fills in fields and confirms. The tests then check the stored
 * rows through entries() and keywords(), and the visible groups through row(). Every activity
 * started here is kept in screens, so closeScreens can tear all of them down after each test.
 */
package com.welrerio.scimitar.blacklist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.android.providers.PhoneStoresProvider;
import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistProvider;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.databases.KeywordUris;
import com.welrerio.scimitar.blacklist.ui.item.CallLogData;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.KeywordBlockList;
import com.welrerio.scimitar.blacklist.util.KeywordDbUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.expandable.ExpandableMultiChoiceCallback;

import org.junit.After;
import org.junit.Before;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WhitelistKeywordTabsTest {
    /**
     * The application context, used for string lookups, the content resolver and intent
     * resolution.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every controller created by start(), in start order. closeScreens walks it to pause, stop
     * and destroy each screen.
     */
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();
    /**
     * Set by open(). It is also the activity whose started intents next() follows from the tab.
     */
    private BlacklistManager manager;
    /**
     * The fragment that open() found by tag. row(), rowView() and click() all read its list.
     */
    private ExpandableListFragment tab;

    @Before
    public void setUp() {
        // Runs AsyncTask work inline on the calling thread, so store writes made through tasks are
        // done when a click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers PhoneStoresProvider under its authorities, so resolver calls to those
        // authorities in this test reach it.
        Robolectric.setupContentProvider(PhoneStoresProvider.class, PhoneStoresProvider.AUTHORITIES);
    }

    // a loader still running would post into the next test: close the screens first
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // Advances the paused main looper by a second after the teardown, so messages the
        // destroyed screens posted run now and not in the next test.
        idle(1000);
    }

    private void open(int position) {
        manager = start(BlacklistManager.class, new Intent().putExtra("BlacklistManager", position));
        // The fragment is looked up under the tag makeFragmentTag gives for the same position, and
        // is cast, so the tab must host an ExpandableListFragment.
        tab = (ExpandableListFragment) manager.getSupportFragmentManager().findFragmentByTag(manager.makeFragmentTag(position));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and makes it visible, so
        // its views can be found and clicked at once.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    // starts the screen the last intent resolves to through the manifest
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Activity from) throws Exception {
        // Pops the next intent the screen started, so each started intent is followed once; the
        // screen must have started one since the last pop.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent is resolved through the package manager, as the manifest declares it, and the
        // class is loaded by name. The cast to T is unchecked, so the caller's variable type must
        // match the resolved screen.
        return start((Class<T>) Class.forName(intent.resolveActivity(context.getPackageManager()).getClassName()), intent);
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // loaders and toasts run on their own threads
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times, each time advancing the looper by 20 ms and sleeping 20 ms of
        // real time. That is about 5 seconds of each before the final assertion fails a condition
        // that never came true.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // the tab's group holding this number or keyword, or -1
    private int row(String text) {
        ExpandableListView list = tab.getExpandableListView();
        // Scans every group the adapter holds, so a row that the loader has not delivered yet
        // yields -1.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            // Column 2 of each group cursor is the text compared. equals is called on the
            // argument, so a null cell in the cursor just fails to match.
            if (text.equals(((Cursor) list.getExpandableListAdapter().getGroup(i)).getString(2))) {
                return i;
            }
        }
        return -1;
    }

    // scrolls to the row, lays the list out and returns the row's view (or the one below)
    private View rowView(String text, int below) throws InterruptedException {
        // Waits for the loader to deliver the row before scrolling to it.
        await(() -> row(text) >= 0);
        ExpandableListView list = tab.getExpandableListView();
        list.setSelectedGroup(row(text));
        // Lets the list lay itself out after the scroll, so getFirstVisiblePosition reflects it.
        idle(50);
        // Child views exist only for visible positions, so the index is made relative to the first
        // visible one. For example, row 5 with below 1 and first visible 4 gives child 2.
        return list.getChildAt(row(text) + below - list.getFirstVisiblePosition());
    }

    private void click(String text) throws InterruptedException {
        // The group index is passed as the list position. The row's view comes from rowView, so
        // the click also waits for the row to load.
        tab.getExpandableListView().performItemClick(rowView(text, 0), row(text), 0);
    }

    // expands the row and taps one of its child buttons
    private void tapChild(String text, int button) throws InterruptedException {
        // Math.max keeps the index at zero or above while the row is not loaded yet; in that case
        // click() waits for the row itself.
        if (!tab.getExpandableListView().isGroupExpanded(Math.max(row(text), 0))) {
            click(text);
        }
        // Takes the view just below the group, which is its child once the group is expanded.
        rowView(text, 1).findViewById(button).performClick();
        // Runs the work the button's click posted, such as the dialog it shows.
        ShadowLooper.idleMainLooper();
    }

    private void deleteSelected(ExpandableMultiChoiceCallback mode) {
        // Calls the multi-choice callback directly with a built delete item and no action mode,
        // then confirms the dialog the delete shows.
        mode.onActionItemClicked(null, new ActionMenuItem(manager, 0, R.id.menu_multi_delete, 0, 0, "Delete"));
        ok();
    }

    private void pick(int title) {
        // The latest dialog must be a list dialog, such as the add menu or a row's menu.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = menu.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched by their displayed text against the resource string. Each match is
            // clicked, and a title not in the list clicks nothing.
            if (context.getString(title).equals(items.getItem(i).toString())) {
                shadowOf(menu).clickOnItem(i);
            }
        }
        // the list posts its dismiss to the dialog's window, which the host never draws
        menu.dismiss();
        // Runs what the item click posted, including any screen it starts.
        ShadowLooper.idleMainLooper();
    }

    private static void ok() {
        // Confirms the latest dialog through its positive button and runs what that posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * setText fires the text watchers on the field, so a screen's OK button state can follow what
     * is typed.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    // "n_type:note;" for each row of the number
    private String entries(String number) {
        // Matches rows by exact number and reads only n_type and note, in that order.
        Cursor c = context.getContentResolver().query(BlacklistUris.blacklistUri(), new String[] { "n_type", "note" },
                "number=?", new String[] { number }, null);
        String rows = "";
        while (c.moveToNext()) {
            // One row with type 2 and note Bob gives "2:Bob;". No rows give the empty string,
            // which the removal tests assert.
            rows += c.getInt(0) + ":" + c.getString(1) + ";";
        }
        c.close();
        return rows;
    }

    private int keywords(String keyword) {
        // Counts rows whose keyword equals the argument exactly, so a stored copy with extra
        // spaces would not count.
        Cursor c = context.getContentResolver().query(KeywordUris.keywordUri(), null, "keyword=?",
                new String[] { keyword }, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    @Test
    public void typedNumbersJoinOnceLongEnoughAndABlacklistedOneMovesOver() throws Exception {
        // This number is already in the store before the tab opens, so adding it again must leave
        // a single row.
        BlacklistUtils.insertBlockedNumber(context, "", "5558201", 30, 1, null);
        open(3);
        manager.findViewById(R.id.add_whitelist).performClick();
        pick(R.string.item_addwhite_from_input);
        ActivityAddWhitelist add = next(manager);
        type(add, R.id.addblacklist_number, "1234");
        // Four digits are not enough to enable OK.
        assertFalse(add.okButton.isEnabled());
        // Two numbers separated by a semicolon are added in one save.
        type(add, R.id.addblacklist_number, "5558101;5558201");
        type(add, R.id.addblacklist_name, "Bob");
        add.okButton.performClick();
        // The save raises a confirmation dialog, which is accepted here.
        ok();

        assertTrue(add.isFinishing());
        // Each number ends with exactly one row of type 2 carrying the name, including the one
        // stored before.
        assertEquals("2:Bob;", entries("5558101"));
        assertEquals("2:Bob;", entries("5558201"));
        await(() -> row("5558101") >= 0 && row("5558201") >= 0);
    }

    @Test
    public void aCallLogRowPickedFromTheTabJoins() throws Exception {
        // Seeds the call log through the registered provider, so the picker screen has a row to
        // list.
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "5558701");
        call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        call.put(CallLog.Calls.DATE, System.currentTimeMillis());
        context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        open(3);
        manager.findViewById(R.id.add_whitelist).performClick();
        pick(R.string.item_addwhite_from_calllog);
        ActivityAddFromCallLog picker = next(manager);
        ListView calls = (ListView) picker.findViewById(android.R.id.list);
        await(() -> calls.getCount() > 0);
        int row = 0;
        // The picker may list other calls, so the index is searched by number. The loop assumes
        // the number is there.
        while (!"5558701".equals(((CallLogData) calls.getItemAtPosition(row)).getNumber())) {
            row++;
        }
        // The click uses no view; the picker acts on the position alone.
        calls.performItemClick(null, row, row);
        ActivityAddWhitelist add = next(picker);
        add.okButton.performClick();
        ShadowLooper.idleMainLooper();

        // An entry added from the call log with no name typed stores an empty note.
        assertEquals("2:;", entries("5558701"));
    }

    @Test
    public void editingAnEntryRenamesIt() throws Exception {
        BlacklistUtils.insertBlockedContact(context, "Old", "5558301", null);
        open(3);
        // button2 opens the row's menu dialog, which pick() reads.
        tapChild("5558301", android.R.id.button2);
        pick(R.string.menu_edit);
        ActivityAddWhitelist edit = next(manager);
        type(edit, R.id.addblacklist_name, "New");
        edit.okButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("2:New;", entries("5558301"));
    }

    @Test
    public void entryMenuCallsTextsAndSavesToContactsThenOffersRemoval() throws Exception {
        BlacklistUtils.insertBlockedContact(context, "", "5558401", null);
        open(3);
        int[] items = { R.string.menu_long_call, R.string.menu_long_sms, R.string.menu_savenumber_toblacklist,
                R.string.menu_savenumber_tocontact };
        // Expected data strings of the intents the four items start. null marks the
        // save-to-contacts item, which first asks for confirmation and starts an intent with no
        // data.
        String[] opened = { "tel:5558401", "smsto:5558401", "addblacklist:", null };
        Intent editor = null;
        for (int i = 0; i < items.length; i++) {
            tapChild("5558401", android.R.id.button2);
            pick(items[i]);
            if (opened[i] == null) {
                ok();
            }
            // Each pass pops the intent the item started, so after the loop editor holds the
            // contacts intent.
            editor = shadowOf(manager).getNextStartedActivity();
            assertEquals(opened[i], editor.getDataString());
        }
        // The contacts intent carries the number in its phone extra.
        assertEquals("5558401", editor.getStringExtra("phone"));
        ContentValues phone = new ContentValues();
        phone.put(ContactsContract.Data.CONTACT_ID, 84);
        phone.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "5558401");
        // Adds a contact with the number, as the contacts screen would on saving, before the
        // result is delivered.
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, phone);
        // A successful result makes the tab offer to remove the entry now in contacts; ok()
        // accepts it.
        shadowOf(manager).receiveResult(editor, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        ok();

        assertEquals("", entries("5558401"));
        await(() -> row("5558401") < 0);
    }

    @Test
    public void removingEntriesOneOrMany() throws Exception {
        for (String number : new String[] { "5558501", "5558601", "5558602", "5558603" }) {
            BlacklistUtils.insertBlockedContact(context, "", number, null);
        }
        open(3);
        // button1 removes the single row after the confirmation accepted below.
        tapChild("5558501", android.R.id.button1);
        ok();
        assertEquals("", entries("5558501"));

        // A long press starts multi-select with this row. The click that follows adds the second
        // row to the selection.
        rowView("5558601", 0).performLongClick();
        click("5558602");
        deleteSelected(((WhitelistFragment) tab).getActionModeCallback());
        assertEquals("", entries("5558601") + entries("5558602"));
        // The row that was not selected is kept.
        assertEquals("2:;", entries("5558603"));
        await(() -> row("5558501") < 0 && row("5558601") < 0 && row("5558603") >= 0);
    }

    @Test
    public void keywordsAreAddedOnceAndBlockAtOnce() throws Exception {
        open(4);
        for (int i = 0; i < 2; i++) {
            manager.findViewById(R.id.add_keyword).performClick();
            ActivityAddKeyword add = next(manager);
            // The trailing space is typed on purpose. The single stored row counted by exact text
            // shows it is dropped before saving.
            type(add, R.id.addblacklist_number, "kw-alpha ");
            // Saves run twice with the same text; the second one shows the duplicate toast and
            // still finishes the screen.
            add.saveButton.performClick();
            assertTrue(add.isFinishing());
        }
        await(() -> "Keyword kw-alpha already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, keywords("kw-alpha"));
        // A message containing the keyword matches at once, without reopening the tab.
        assertTrue(KeywordBlockList.matchesKeyword(context, "cheap kw-alpha here"));
        await(() -> row("kw-alpha") >= 0);
    }

    @Test
    public void editingAKeywordReplacesIt() throws Exception {
        KeywordDbUtils.insertKeyword(context, "kw-old", null, KeywordUris.keywordUri());
        open(4);
        // For a keyword row, button2 starts the edit screen directly, with no menu in between.
        tapChild("kw-old", android.R.id.button2);
        ActivityAddKeyword edit = next(manager);
        type(edit, R.id.addblacklist_number, "kw-new");
        edit.saveButton.performClick();

        assertEquals(0, keywords("kw-old"));
        assertEquals(1, keywords("kw-new"));
        // The old keyword must stop matching as well as leave the store.
        assertFalse(KeywordBlockList.matchesKeyword(context, "kw-old"));
        await(() -> row("kw-new") >= 0 && row("kw-old") < 0);
    }

    @Test
    public void removingKeywordsOneOrMany() throws Exception {
        for (String keyword : new String[] { "kw-one", "kw-two", "kw-three" }) {
            KeywordDbUtils.insertKeyword(context, keyword, null, KeywordUris.keywordUri());
        }
        open(4);
        tapChild("kw-one", android.R.id.button1);
        ok();
        assertEquals(0, keywords("kw-one"));
        assertFalse(KeywordBlockList.matchesKeyword(context, "kw-one"));

        // Selecting one row by long press and deleting it goes through the same callback as a
        // multi-row delete.
        rowView("kw-two", 0).performLongClick();
        deleteSelected(((KeywordFragment) tab).getActionModeCallback());
        assertEquals(0, keywords("kw-two"));
        assertEquals(1, keywords("kw-three"));
        await(() -> row("kw-two") < 0 && row("kw-three") >= 0);
    }

    /** The block lists' store, whose keyword list cannot be read. */
    public static class UnreadableKeywords extends BlacklistProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers null only for the keyword list URI. Other queries and all writes go to the
            // real store.
            return uri.equals(KeywordUris.keywordUri()) ? null : super.query(uri, projection, selection, args, sortOrder);
        }
    }

    @Test
    public void keywordsAreRemovedWhenTheirListCouldNotBeRead() throws Exception {
        // the in-memory list is process-wide: start it empty, so that it is read from the store
        Field list = KeywordBlockList.class.getDeclaredField("keywords");
        list.setAccessible(true);
        list.set(null, new LinkedList<String>());
        // Registered for the keyword authority, replacing the provider that handled it before for
        // this test.
        Robolectric.setupContentProvider(UnreadableKeywords.class, KeywordUris.keywordUri().getAuthority());
        KeywordDbUtils.insertKeyword(context, "kw-four", null, KeywordUris.keywordUri());
        KeywordDbUtils.insertKeyword(context, "kw-five", null, KeywordUris.keywordUri());

        // Deletion must report success even though the store's keyword list cannot be read, and
        // the keyword must then stop matching.
        assertTrue(KeywordDbUtils.deleteKeywords(context, "keyword LIKE 'kw-f%'",
                new LinkedList<String>(Arrays.asList("kw-four", "kw-five"))));
        assertFalse(KeywordBlockList.matchesKeyword(context, "kw-four"));
    }
}
