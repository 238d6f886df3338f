/*
 * Lets the user add or edit one blacklist entry: a number, an optional name, a set of block types
 * and a set of period flags. onCreate loads the block types, inflates the layout and wires the
 * buttons. The intent action then picks a mode that prefills the fields and sets two bitmasks, and
 * after that the grid and list are built. Row clicks toggle bits in groupMask and flagMask, and
 * the row's check mark follows. Save hands the values to ImportBlacklistTask, or first to a
 * confirmation dialog when BlacklistUtils.buildNumbersSelection returns a selection;
 * onSaveComplete and onCancel close the screen with a result.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.databases.CallLogCompat;
import com.welrerio.scimitar.blacklist.databases.ContactUris;
import com.welrerio.scimitar.blacklist.databases.TelephonyUris;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistItem;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.BlockTypeItem;
import com.welrerio.scimitarlb.base.BaseActionBarActivity;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.ArrayList;

public class ActivityAddBlacklist extends BaseActionBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    Button saveButton;

    private Button cancelButton;

    private EditText numberEdit;

    private EditText nameEdit;

    private GridView gridView;

    /**
     * Bitmask of chosen block types, where each bit is a BlockTypeItem's getBlockType value. It
     * starts at BlacklistFlags.TYPE_LIMIT in add modes and at the item's own type in edit mode.
     */
    int groupMask;

    private ListView listView;

    /**
     * Bitmask in which bit i matches row i of the blacklist_peroid list, so row 2 is 0x04. Add
     * modes start it at MOVE_EXISTING_MASK.
     */
    int flagMask;

    /**
     * Block types from getBlockTypeItems. The grid adapter and onItemClick index this same list,
     * so a grid position maps to the same item.
     */
    private ArrayList groups;

    /**
     * Set only in edit mode when the id loads; null otherwise.
     */
    private BlacklistItem editingItem;

    /**
     * Must run before handleIntentAction, which fills both text fields and sets the save button's
     * enabled state.
     */
    private void initViews() {
        saveButton = (Button) findViewById(android.R.id.button3);
        saveButton.setText(R.string.button_item_save);
        saveButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(android.R.id.button1);
        cancelButton.setText(R.string.button_item_cancel);
        cancelButton.setOnClickListener(this);
        numberEdit = (EditText) findViewById(R.id.addblacklist_number);
        nameEdit = (EditText) findViewById(R.id.addblacklist_name);
        numberEdit.addTextChangedListener(new InputTextWatcher(this));
    }

    /**
     * From KitKat on, the block types show in one column, earlier in two, and each view's height
     * is adjusted through CommonUtils.adjustListViewHeight. The period rows come from
     * R.array.blacklist_peroid.
     */
    private void initLists() {
        gridView = (GridView) findViewById(R.id.addblacklist_gridview);
        gridView.setAdapter(new BlockTypeAdapter(this, this,
                R.layout.item_blocktype, android.R.id.title, groups));
        if (BlacklistPreferences.isKitKatOrLater()) {
            gridView.setNumColumns(1);
            CommonUtils.adjustListViewHeight(gridView, 0, 1);
        } else {
            gridView.setNumColumns(2);
            CommonUtils.adjustListViewHeight(gridView, 0, 2);
        }
        gridView.setOnItemClickListener(this);

        listView = (ListView) findViewById(R.id.addblacklist_listview);
        listView.setAdapter(new CheckedItemAdapter(this, this,
                R.layout.item_blocktype, android.R.id.title, getResources().getStringArray(
                        R.array.blacklist_peroid)));
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(0);
        CommonUtils.adjustListViewHeight(listView, 0, 1);
        listView.setOnItemClickListener(this);
    }

    /**
     * Queries the blacklist row for this id and builds an item from the first row. Returns null
     * when there is no cursor, no row or an exception, and closes the cursor in every case. An id
     * of -1, from a missing "_id" extra, goes through the same query.
     */
    private BlacklistItem loadBlacklistItem(long id) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(
                    BlacklistUris.blacklistUriWithId(id),
                    BlacklistItem.PROJECTION, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return BlacklistItem.fromCursor(this, cursor, null);
                }
            }
        } catch (Exception e) {
            Logger.error(WHERE, e.toString(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static final String WHERE = "ActivityAddBlacklist";

    // Modes derived from the intent action
    private static final int MODE_ADD = 1;
    private static final int MODE_ADD_FROM_CONTACT = 2;
    private static final int MODE_VIEW_OR_CREATE_CONTACT = 3;
    private static final int MODE_EDIT = 4;

    /**
     * initLists runs even on paths that called finish(), since finish() only schedules the close.
     */
    private void handleIntent(Intent intent) {
        handleIntentAction(intent, intent.getAction());
        initLists();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_CANCELED before the default back handling closes the screen.
        setResult(Activity.RESULT_CANCELED, null);
        super.onBackPressed();
    }

    /**
     * A "number_noedit" extra of true makes the number field unfocusable. In the contact modes an
     * empty number logs, cancels and finishes; in edit mode a missing row does the same. The save
     * button state is then set from the number text.
     */
    private void handleIntentAction(Intent intent, String action) {
        numberEdit.setFocusable(!intent.getBooleanExtra("number_noedit", false));
        int mode = getIntentMode(action);
        switch (mode) {
            case MODE_ADD:
                groupMask = BlacklistFlags.TYPE_LIMIT;
                flagMask = BlacklistFlags.MOVE_EXISTING_MASK;
                break;
            case MODE_ADD_FROM_CONTACT:
            case MODE_VIEW_OR_CREATE_CONTACT:
                String phoneNumber;
                // SHOW_OR_CREATE_CONTACT takes the number from the data URI's scheme-specific
                // part, normalized by CommonUtils.
                if (mode == MODE_VIEW_OR_CREATE_CONTACT) {
                    Uri uri = intent.getData();
                    phoneNumber = CommonUtils.normalizePhoneNumber(uri
                            .getSchemeSpecificPart());
                } else {
                    // ACTION_VIEW reads the number from the "data1" extra; both contact modes read
                    // the name from "display_name".
                    phoneNumber = intent
                            .getStringExtra("data1");
                }
                groupMask = BlacklistFlags.TYPE_LIMIT;
                flagMask = BlacklistFlags.MOVE_EXISTING_MASK;
                if (isValidNumber(phoneNumber)) {
                    numberEdit.setText(phoneNumber);
                    // Puts the cursor at the end of the prefilled number.
                    numberEdit.setSelection(numberEdit.getText().length());
                    nameEdit.setText(intent
                            .getStringExtra("display_name"));
                } else {
                    Logger.error(WHERE, "Intent is error!");
                    setResult(Activity.RESULT_CANCELED, null);
                    finish();
                }
                break;
            case MODE_EDIT:
                setTitle(R.string.activity_title_editblacklist);
                editingItem = loadBlacklistItem(intent.getLongExtra("_id",
                        -1));
                if (editingItem != null) {
                    numberEdit.setText(editingItem.getNumber());
                    nameEdit.setText(editingItem.getName());
                    nameEdit.setSelection(nameEdit.getText().length());
                    // Edit mode restores both masks from the stored item instead of using the add
                    // defaults.
                    groupMask = editingItem.getBlockType();
                    flagMask = editingItem.getFlagMask();
                } else {
                    Logger.error(WHERE, "Intent'id is error!");
                    setResult(Activity.RESULT_CANCELED, null);
                    finish();
                }
                break;
        }
        updateButtonState(numberEdit.getText(), saveButton);
    }

    /**
     * ACTION_VIEW, ACTION_EDIT and SHOW_OR_CREATE_CONTACT map to their modes, and any other
     * action, including null, means plain add. onClick calls this again on the launch intent, so
     * the mode is derived again rather than stored.
     */
    private int getIntentMode(String action) {
        if (TextUtils.equals(Intent.ACTION_VIEW, action)) {
            return MODE_ADD_FROM_CONTACT;
        } else if (TextUtils.equals(Intent.ACTION_EDIT, action)) {
            return MODE_EDIT;
        } else if (TextUtils.equals(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, action)) {
            return MODE_VIEW_OR_CREATE_CONTACT;
        }
        return MODE_ADD;
    }

    /**
     * Rejects only null or empty text; anything else passes.
     */
    private boolean isValidNumber(String number) {
        boolean valid = true;
        if (TextUtils.isEmpty(number)) {
            Logger.error(WHERE,
                    "the number come from interface is null");
            valid = false;
        }
        return valid;

    }

    void updateButtonState(CharSequence seq, Button button) {
        // Enables the button only for text of five or more characters: "1234" disables it and
        // "12345" enables it. Null or empty text disables it.
        if (TextUtils.isEmpty(seq) || seq.length() < 5) {
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
    }

    /**
     * OK runs UpdateBlacklistClickListener with the selection and all save values, and Cancel runs
     * AddBlacklistDismissListener. Neither runs until the caller shows the dialog.
     */
    private Dialog buildConfirmDialog(String whrere, String[] numbers, String name,
            int groupMask, int flagMask, boolean removeExists) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_check_white_title);
        builder.setMessage(R.string.dialog_check_white_message);
        builder.setPositiveButton(
                R.string.button_item_ok,
                new UpdateBlacklistClickListener(this, name, groupMask, flagMask, whrere, numbers,
                        removeExists));
        builder.setNegativeButton(R.string.button_item_cancel, new AddBlacklistDismissListener(this));
        return builder.create();
    }

    /**
     * Notifies observers of the conversations, call log and contact phone URIs so views built on
     * them can requery.
     */
    private void notifyDataChanged() {
        ContentResolver resolver = getContentResolver();
        resolver.notifyChange(TelephonyUris.conversationsUri, null);
        resolver.notifyChange(CallLogCompat.getCallLogUri(), null);
        resolver.notifyChange(ContactUris.phoneUri, null);
    }

    public void onCancel() {
        setResult(Activity.RESULT_CANCELED, null);
        finish();
    }

    /**
     * Sends the change notifications, invalidates the edited item if there is one, and returns
     * RESULT_OK with the given Uri as the result data.
     */
    public void onSaveComplete(Uri data) {
        notifyDataChanged();
        if (editingItem != null) {
            editingItem.invalidate();
        }
        Intent intent = new Intent();
        intent.setData(data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == saveButton) {
            // When notifyNoBlockType returns true, nothing is saved and the screen stays open.
            if (!BlacklistUtils.notifyNoBlockType(this, groupMask)) {
                final int intentMode = getIntentMode(getIntent().getAction());
                String name = ("" + nameEdit.getText()).toString().trim();
                // Set when the MOVE_EXISTING_MASK bit is in flagMask.
                boolean removeExists = (BlacklistFlags.MOVE_EXISTING_MASK & flagMask) > 0;
                // Edit mode passes the item's stored number rather than the number field, together
                // with the item's URI and code 41.
                if (intentMode == MODE_EDIT) {
                    new ImportBlacklistTask(this, BlacklistUris.blacklistUriWithId(editingItem
                            .getId()), 41).execute(
                            editingItem.getNumber(), name, groupMask, flagMask,
                            removeExists);
                } else {
                    // Other modes split the field on ';', so "12345;67890" becomes two numbers. A
                    // non-empty selection from buildNumbersSelection leads to the confirmation
                    // dialog; otherwise the task runs directly with no URI and code 40.
                    String numbers = numberEdit.getText().toString().trim();
                    String[] numberArray = numbers.split(";");
                    String whrere = BlacklistUtils.buildNumbersSelection(this, numberArray,
                            2);
                    if (!TextUtils.isEmpty(whrere)) {
                        buildConfirmDialog(whrere, numberArray, name, groupMask, flagMask,
                                removeExists).show();
                    } else {
                        new ImportBlacklistTask(this, null, 40).execute(
                                numberArray, name, groupMask, flagMask, removeExists);
                    }
                }
            }
        } else if (view == cancelButton) {
            onCancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // groups must be loaded before handleIntent builds the grid from it.
        groups = BlacklistUtils.getBlockTypeItems(this, false);
        setContentView(R.layout.activity_addblacklist);
        initViews();
        handleIntent(getIntent());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid toggles the clicked block type's bit and the period list toggles bit 1 <<
        // position. The row's current check mark decides whether the bit is cleared or set, so
        // clicking unchecked period row 1 sets 0x02. Clicks on views with other adapters change
        // nothing.
        Adapter adapter = parent.getAdapter();
        if (adapter instanceof BlockTypeAdapter) {
            LinearLayout layout = (LinearLayout) view;
            CheckedTextView textView = (CheckedTextView) layout
                    .findViewById(android.R.id.title);
            int mask = ((BlockTypeItem) groups.get(position)).getBlockType();
            if (textView.isChecked()) {
                groupMask &= ~mask;
                textView.setChecked(false);
            } else {
                groupMask |= mask;
                textView.setChecked(true);
            }
        } else if (adapter instanceof CheckedItemAdapter) {
            LinearLayout layout = (LinearLayout) view;
            CheckedTextView textView = (CheckedTextView) layout
                    .findViewById(android.R.id.title);
            int mask = 0x01 << position;
            if (textView.isChecked()) {
                flagMask &= ~mask;
                textView.setChecked(false);
            } else {
                flagMask |= mask;
                textView.setChecked(true);
            }
        }
    }
}
