/*
 * Drives the blacklist tab of BlacklistManager end to end under Robolectric. Each test opens the
 * tab, reaches a screen through its menus and dialogs, and checks the rows the phone stores
 * provider holds afterwards. The helpers mirror user actions: pick and ok answer dialogs, follow
 * starts the activity an intent resolves to, action runs a menu item in the action bar, and row
 * and pickerRow find a number once its list has loaded. Loaders and toasts finish off the test
 * thread, so soon, row and pickerRow poll and idle between checks. Every activity opened is kept
 * in opened so closeAll tears it down after the test.
 */
package com.welrerio.scimitar.blacklist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.PhoneStoresProvider;
import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.LoaderIdle;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.databases.CallLogUris;
import com.welrerio.scimitar.blacklist.databases.SmsUris;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.NumberInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Each job of the blacklist tab, started from the tab as a user would. */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTabTest {
    private static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");
    /**
     * Every controller made through open, or added by hand, so closeAll can shut it down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private BlacklistManager manager;
    private BlacklistFragment tab;

    @Before
    public void openTab() throws Exception {
        Robolectric.setupContentProvider(PhoneStoresProvider.class, PhoneStoresProvider.AUTHORITIES);
        // the app's tasks run at once; the lists' loaders still load on their own threads
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The extra opens the manager on page 2, the page whose fragment tag is looked up next.
        manager = open(BlacklistManager.class, new Intent().putExtra("BlacklistManager", 2));
        tab = (BlacklistFragment) manager.getSupportFragmentManager().findFragmentByTag(manager.makeFragmentTag(2));
        // The tab counts as ready once its title view becomes visible.
        soon(View.VISIBLE, () -> tab.getView().findViewById(android.R.id.title).getVisibility());
    }

    // Windows left open would be laid out again in the next test, after their resources are gone.
    @After
    public void closeAll() {
        for (ActivityController<?> controller : opened) {
            // Activities are taken down in lifecycle order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume before it is recorded and
        // idled.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    private static void idle() {
        LoaderIdle.idle();
    }

    // For what a toast thread brings: waits a while for the expected value.
    private static void soon(Object expected, Supplier<Object> actual) throws InterruptedException {
        // Tries up to 250 times, idling and sleeping 10 ms each time; the final assertEquals
        // reports the last value seen.
        for (int i = 0; i < 250 && !expected.equals(actual.get()); i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(expected, actual.get());
    }

    private static void pick(int row) {
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(row);
        // the list posts its dismiss to the dialog's window, which the host never draws
        menu.dismiss();
        idle();
    }

    private static void ok(boolean check) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (check) {
            // Ticking the check row before the positive button confirms with the box checked.
            dialog.findViewById(R.id.dialog_check_ll).performClick();
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // Starts the activity the next intent resolves to, as the system would.
    @SuppressWarnings("unchecked")
    private <T extends Activity> T follow(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so each started activity can be followed
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        String name = from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // A copy of the intent is passed, so the opened activity cannot alter the recorded one.
        return open((Class<T>) Class.forName(name), new Intent(intent));
    }

    private static boolean action(View view, int id) {
        // Searches the view tree depth-first for an ActionMenuView whose menu holds the id, and
        // returns the result of performing that item. If no view holds it, the result is false.
        if (view instanceof ActionMenuView && ((ActionMenuView) view).getMenu().findItem(id) != null) {
            return ((ActionMenuView) view).getMenu().performIdentifierAction(id, 0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (action(((ViewGroup) view).getChildAt(i), id)) {
                return true;
            }
        }
        return false;
    }

    private int count(Uri uri, String where) {
        Cursor c = manager.getContentResolver().query(uri, null, where, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    private void insert(Uri uri, Object... pairs) {
        ContentValues values = new ContentValues();
        // pairs alternates key and value, so its length must be even; each value is stored as its
        // string form.
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        manager.getContentResolver().insert(uri, values);
    }

    private View listed(String number, boolean child) {
        // Adds the number straight to the blacklist with type 30, then waits for the tab to show
        // it.
        BlacklistUtils.insertBlockedNumber(manager, "", number, 30, 0, null);
        return row(number, child);
    }

    // Scrolls the tab's list to the number's row; with child set, taps it open for its buttons.
    private View row(String number, boolean child) {
        ExpandableListView list = tab.getExpandableListView();
        int pos = -1;
        // Up to 250 idle passes until a group's cursor has the number in column 2. Scanning from
        // last to first, pos ends at the lowest matching position; with no match it stays -1.
        for (int i = 0; pos < 0 && i < 250; i++) {
            idle();
            for (int p = list.getCount() - 1; p >= 0; p--) {
                pos = number.equals(((Cursor) list.getItemAtPosition(p)).getString(2)) ? p : pos;
            }
        }
        list.setSelection(pos);
        idle();
        if (child) {
            // Clicking the group row expands it; its child row, holding the buttons, is the next
            // position.
            list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, pos);
            idle();
            pos++;
        }
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    // A picker's row showing the number, once its list has loaded.
    private static View pickerRow(ListView list, String number) {
        // Up to 250 idle passes over the rows on screen. text1 and text2 are joined and every
        // non-digit removed, so "555-7221" matches "5557221"; with no match it fails with an
        // AssertionError.
        for (int i = 0; i < 250; i++) {
            idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                String text = "" + ((TextView) row.findViewById(android.R.id.text1)).getText()
                        + ((TextView) row.findViewById(android.R.id.text2)).getText();
                if (text.replaceAll("\\D", "").contains(number)) {
                    return list.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no row for " + number);
    }

    private static void tap(ListView list, View row, boolean longPress) {
        int pos = list.getPositionForView(row);
        if (longPress) {
            // A long press calls the listener directly with the row's position; in these tests it
            // starts the selection mode.
            list.getOnItemLongClickListener().onItemLongClick(list, row, pos, pos);
        } else {
            list.performItemClick(row, pos, pos);
        }
        idle();
    }

    private <T extends Activity> T fromTabMenu(int source) throws Exception {
        // As these tests use it, menu row 0 leads to the add screen, 1 to the contacts picker, 2
        // to the call log picker and 3 to the conversation picker.
        tab.actionButton.performClick();
        pick(source);
        return follow(manager);
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(android.R.id.list);
    }

    private static EditText field(Activity add, int id) {
        return (EditText) add.findViewById(id);
    }

    private static void save(ActivityAddBlacklist add) {
        add.saveButton.performClick();
        idle();
    }

    @Test
    public void typedNumbersAreSavedAndTheirCallsAndMessagesMoveToTheBlockLog() throws Exception {
        // The call and the SMS sit in the system stores before the number is added.
        insert(Calls.CONTENT_URI, "number", "5557111", "type", 1, "date", 1000);
        insert(SMS_INBOX, "address", "5557111", "body", "hi", "date", 1000);
        int before = tab.getGroupCount();
        ActivityAddBlacklist add = fromTabMenu(0);
        // Two numbers separated by ";" are saved as two entries.
        field(add, R.id.addblacklist_number).setText("5557111;5557112");
        save(add);

        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(2, count(BlacklistUris.blacklistUri(), "n_type=1 AND type=30 AND number IN ('5557111','5557112')"));
        // Saving moves the number's call and message out of the system stores into the block logs.
        assertEquals(1, count(CallLogUris.callLogUri(), "number='5557111'"));
        assertEquals(0, count(Calls.CONTENT_URI, "number='5557111'"));
        assertEquals(1, count(SmsUris.smsUri(), "address='5557111'"));
        assertEquals(0, count(SMS_INBOX, "address='5557111'"));
        soon(before + 2, tab::getGroupCount);
    }

    @Test
    public void aWhitelistedNumberMovesToTheBlacklistOnlyAfterTheUserAgrees() throws Exception {
        BlacklistUtils.insertBlockedContact(manager, "Bo", "5557121", null);
        ActivityAddBlacklist add = fromTabMenu(0);
        field(add, R.id.addblacklist_number).setText("5557121");
        save(add);
        // After save the entry is still whitelisted (n_type 2), because a confirm dialog is
        // waiting.
        assertEquals(1, count(BlacklistUris.blacklistUri(), "n_type=2 AND number='5557121'"));

        ok(false);
        // Confirming leaves one row for the number, now blacklisted (n_type 1), instead of adding
        // a second.
        assertEquals(1, count(BlacklistUris.blacklistUri(), "number='5557121'"));
        assertEquals(1, count(BlacklistUris.blacklistUri(), "n_type=1 AND number='5557121'"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void aShortNumberOrNoBlockTypeIsNotSaved() throws Exception {
        ActivityAddBlacklist add = fromTabMenu(0);
        field(add, R.id.addblacklist_number).setText("1234");
        // A four-digit number keeps save disabled, and a seven-digit one enables it.
        assertFalse(add.saveButton.isEnabled());
        field(add, R.id.addblacklist_number).setText("5557131");
        assertTrue(add.saveButton.isEnabled());

        GridView types = (GridView) add.findViewById(R.id.addblacklist_gridview);
        // Each type item is clicked once, which toggles it, so none is left chosen.
        for (int i = 0; i < types.getCount(); i++) {
            types.performItemClick(types.getChildAt(i), i, i);
        }
        save(add);
        soon("Choose at least one block type", ShadowToast::getTextOfLatestToast);
        assertEquals(0, count(BlacklistUris.blacklistUri(), "number='5557131'"));
        // The add screen stays open after the refused save.
        assertFalse(add.isFinishing());
    }

    @Test
    public void removingOneEntryWithTheBoxCheckedAlsoWipesItsLogs() throws Exception {
        insert(CallLogUris.callLogUri(), "number", "5557141", "type", 1, "date", 1000);
        // button1 on the entry's expanded child row opens the remove dialog.
        listed("5557141", true).findViewById(android.R.id.button1).performClick();
        int before = tab.getGroupCount();
        // Confirming with the box checked deletes the entry and its block log rows.
        ok(true);

        assertEquals(0, count(BlacklistUris.blacklistUri(), "number='5557141'"));
        assertEquals(0, count(CallLogUris.callLogUri(), "number='5557141'"));
        soon(before - 1, tab::getGroupCount);
    }

    @Test
    public void severalEntriesPickedInTheSelectionModeAreRemovedTogether() throws Exception {
        listed("5557152", false);
        View first = listed("5557151", false);
        int before = tab.getGroupCount();
        // The long press starts selection with the first row; the tap adds the second before the
        // delete action runs.
        tap(tab.getExpandableListView(), first, true);
        tap(tab.getExpandableListView(), row("5557152", false), false);
        assertTrue(action(manager.getWindow().getDecorView(), R.id.menu_multi_delete));
        ok(false);

        assertEquals(0, count(BlacklistUris.blacklistUri(), "number IN ('5557151','5557152')"));
        soon(before - 2, tab::getGroupCount);
    }

    @Test
    public void theRowCallsAndTextsItsNumber() {
        View buttons = listed("5557161", true);
        buttons.findViewById(android.R.id.button2).performClick();
        // Row 0 of button2's menu places a call to the number; button3 opens a message to it.
        pick(0);
        Intent call = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5557161", call.getDataString());
        buttons.findViewById(android.R.id.button3).performClick();
        assertEquals("smsto:5557161", shadowOf(manager).getNextStartedActivity().getDataString());
    }

    private ActivityBlacklistDetails openDetails(String number) throws Exception {
        listed(number, true).findViewById(android.R.id.button2).performClick();
        // Row 2 of the same menu opens the details screen.
        pick(2);
        return follow(manager);
    }

    @Test
    public void detailsShowTheEntryAndItsBlockLogAndEditSavesTheChange() throws Exception {
        insert(CallLogUris.callLogUri(), "number", "5557201", "type", 1, "date", 1000);
        insert(SmsUris.smsUri(), "address", "5557201", "body", "hi", "date", 2000, "blog_type", 2);
        ActivityBlacklistDetails details = openDetails("5557201");
        TextView types = (TextView) details.findViewById(android.R.id.button2);
        String before = types.getText().toString();
        assertEquals("555-7201", ((TextView) details.findViewById(android.R.id.button1)).getText().toString());
        // The details list shows the entry's two block log rows: the call and the SMS.
        soon(2, () -> list(details).getCount());

        shadowOf(details).clickMenuItem(R.id.sub_menu_edit);
        // Peeked, not consumed, so follow still gets the intent and receiveResult can answer the
        // same request.
        Intent edit = shadowOf(details).peekNextStartedActivity();
        ActivityAddBlacklist add = follow(details);
        field(add, R.id.addblacklist_name).setText("Ed");
        GridView grid = (GridView) add.findViewById(R.id.addblacklist_gridview);
        // Toggling the first block type brings the type value below 30 and changes the types text.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        save(add);
        shadowOf(details).receiveResult(edit, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        assertEquals(1, count(BlacklistUris.blacklistUri(), "number='5557201' AND note='Ed' AND type<30"));
        assertFalse(before.equals(types.getText().toString()));
    }

    @Test
    public void detailsOfAnEntryRemovedMeanwhileShowATipAndClose() throws Exception {
        listed("5557251", true).findViewById(android.R.id.button2).performClick();
        // The entry is deleted after its menu opens but before details are picked, so details
        // loads nothing.
        manager.getContentResolver().delete(BlacklistUris.blacklistUri(), "number='5557251'", null);
        pick(2);
        ActivityBlacklistDetails details = follow(manager);
        soon("This entry no longer exists", ShadowToast::getTextOfLatestToast);
        assertTrue(details.isFinishing());
    }

    @Test
    public void savedToContactsTheNumberGetsItsLogsBackAndLeavesTheBlacklist() throws Exception {
        insert(CallLogUris.callLogUri(), "number", "5557211", "type", 1, "date", 1000);
        ActivityBlacklistDetails details = openDetails("5557211");
        shadowOf(details).clickMenuItem(R.id.sub_menu_savenumber_tocontact);
        // Confirming with the box checked starts the contact editor with the number in its "phone"
        // extra.
        ok(true);
        Intent contact = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals("5557211", contact.getStringExtra("phone"));
        // The number becomes a contact before the result arrives, as if the editor had saved it.
        insert(Data.CONTENT_URI, Phone.CONTACT_ID, 9, Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE, Phone.NUMBER, "5557211");
        shadowOf(details).receiveResult(contact, Activity.RESULT_OK, null);
        idle();

        assertEquals(0, count(CallLogUris.callLogUri(), "number='5557211'"));
        // Its call log row has moved back from the block log to the system call log.
        assertEquals(1, count(Calls.CONTENT_URI, "number='5557211'"));
        // A second dialog confirms taking the number off the blacklist, which closes the details
        // screen.
        ok(false);
        assertEquals(0, count(BlacklistUris.blacklistUri(), "number='5557211'"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void severalCallLogNumbersAreAddedTogether() throws Exception {
        insert(Calls.CONTENT_URI, "number", "5557221", "type", 1, "date", 1000);
        insert(Calls.CONTENT_URI, "number", "5557222", "type", 3, "date", 2000);
        Activity picker = fromTabMenu(2);
        ListView list = list(picker);
        // Long press starts selection on the first number and a tap adds the second; the add
        // action then opens one add screen for both.
        tap(list, pickerRow(list, "5557221"), true);
        tap(list, pickerRow(list, "5557222"), false);
        assertTrue(action(picker.getWindow().getDecorView(), R.id.menu_addto_blacklist));
        save((ActivityAddBlacklist) follow(picker));

        assertEquals(2, count(BlacklistUris.blacklistUri(), "n_type=1 AND number IN ('5557221','5557222')"));
    }

    @Test
    public void aPickerTurnedWithTheScreenShowsOneList() {
        ActivityController<ActivityAddFromCallLog> picker = Robolectric.buildActivity(ActivityAddFromCallLog.class).setup();
        opened.add(picker);
        // Recreating stands in for a screen turn; the container must still hold exactly one child.
        picker.recreate();
        assertEquals(1, ((ViewGroup) picker.get().findViewById(R.id.activity_fragment)).getChildCount());
    }

    // Taps the number's row in the picker the tab menu's row opens; the add screen then saves it.
    private void addFromPicker(int source, String number, String name) throws Exception {
        Activity picker = fromTabMenu(source);
        // the number cache resolves names on its worker thread
        for (int i = 0; i < 500 && !name.equals(NumberInfo.lookup(number, false).getName()); i++) {
            Thread.sleep(10);
        }
        tap(list(picker), pickerRow(list(picker), number), false);
        ActivityAddBlacklist add = follow(picker);
        assertEquals(name, field(add, R.id.addblacklist_name).getText().toString());
        save(add);
        // The entry is saved with the contact's name as its note.
        assertEquals(1, count(BlacklistUris.blacklistUri(), "n_type=1 AND number='" + number + "' AND note='" + name + "'"));
    }

    @Test
    public void aContactIsAddedWithItsName() throws Exception {
        insert(Data.CONTENT_URI, Phone.CONTACT_ID, 7, Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE,
                Phone.DISPLAY_NAME, "Cy", Phone.NUMBER, "5557231", "sort_key", "Cy");
        addFromPicker(1, "5557231", "Cy");
    }

    @Test
    public void aConversationIsAddedWithItsContactName() throws Exception {
        insert(Data.CONTENT_URI, Phone.CONTACT_ID, 8, Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE,
                Phone.DISPLAY_NAME, "Di", Phone.NUMBER, "5557241");
        insert(SMS_INBOX, "address", "5557241", "body", "hi", "date", 1000);
        addFromPicker(3, "5557241", "Di");
    }
}
