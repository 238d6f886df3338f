/*
 * Lists whitelist entries, meaning rows of the blacklist URI with n_type=2 ordered from the date
 * column, as expandable groups, and updates the title count after each load. The add button opens
 * a context menu of sources, each starting an add screen with number type 2; the context menu on
 * an entry acts on selectedItem, which callers set through setSelectedItem. The selection is
 * shared with WhitelistActionModeCallback and WhitelistAdapter through selectedItems, and every
 * dialog comes from onCreateDialog, keyed by the dialog_id bundle value.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistItem;
import com.welrerio.scimitar.blacklist.ui.item.WhitelistGroupItem;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.expandable.GroupCursorAdapter;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.util.HashMap;

public class WhitelistFragment extends ExpandableListFragment implements View.OnClickListener {
    private WhitelistActionModeCallback actionModeCallback;
    public Button addButton;
    /**
     * Maps row id to number during multi-select. It is null until the action mode's prepareMenu
     * creates it, and it is cleared and set to null when the mode ends without selectionChanged.
     */
    HashMap selectedItems;
    /**
     * The entry that the per-number menu, its actions and dialogs 41, 43 and 44 act on; those
     * paths read it without a null check.
     */
    private BlacklistItem selectedItem;
    /**
     * Group count from the previous load, used to notice when the list becomes empty or non-empty.
     */
    private int itemCount;

    public WhitelistFragment() {
        itemCount = 0;
        // The fragment serves as both the outer whitelist fragment and the list fragment passed to
        // the callback.
        actionModeCallback = new WhitelistActionModeCallback(this, this);
    }

    /**
     * Reuses the adapter already on the list so reloads keep it; a new adapter starts with no
     * cursor until a load delivers one.
     */
    @Override
    public GroupCursorAdapter createAdapter() {
        ListAdapter adapter = getExpandableListView().getAdapter();
        if (adapter != null && (adapter instanceof WhitelistAdapter)) {
            return (WhitelistAdapter) adapter;
        } else {
            return new WhitelistAdapter(this, this, getActivity(), null);
        }
    }

    @Override
    public int getEmptyImageResource() {
        return R.drawable.no_white_list;
    }

    @Override
    public int getEmptyTextResource() {
        return R.string.empty_whitelist;
    }

    @Override
    public void onChildClicked(ExpandableListView listView, View view, int i, int j, long l) {
    }

    @Override
    public void onGroupClicked(ExpandableListView listView, View view, int i, long l) {
    }

    /**
     * Toggles the tapped group by removing its id from selectedItems or adding it with its number,
     * then rebinds the view to show the new state.
     */
    @Override
    public void onGroupClickedInActionMode(ExpandableListView listView, View view, int i,
            long l) {
        if (view instanceof WhitelistGroupItem) {
            WhitelistGroupItem groupItem = (WhitelistGroupItem) view;
            BlacklistItem entry = groupItem.getData();
            if (entry.isSelected()) {
                selectedItems.remove(l);
                entry.setSelected(false);
            } else {
                entry.setSelected(true);
                selectedItems.put(l, entry.getNumber());
            }
            groupItem.bind(this, this.getActivity(), entry, false, inActionMode);
        }

        // When every item or none is selected, selectionChanged is set so the restart keeps the
        // map, and the action mode is started again to rebuild its menu; for example, with 3
        // items, selecting the third makes the size 3, equal to the count.
        if (getExpandableListView().getCount() == selectedItems.size() || selectedItems.isEmpty()) {
            selectionChanged = true;
            getSherlockActivity().startActionMode(actionModeCallback);
        }
    }

    public WhitelistActionModeCallback getActionModeCallback() {
        return actionModeCallback;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // The base method is called, but its loader is discarded in favour of this query.
        super.onCreateLoader(id, args);
        return new CursorLoader(getActivity(), BlacklistUris.blacklistUri(),
                BlacklistItem.PROJECTION, "n_type=2", null,
                CommonUtils.toDescOrder("date"));
    }

    @Override
    public void showCursor(Loader loader, Cursor cur) {
        super.showCursor(loader, cur);
        int i = getGroupCount();
        // The options menu is rebuilt only when the previous or the new count is zero, for example
        // 0 to 4 or 4 to 0, but not 4 to 5.
        if (itemCount == 0 || i == 0) {
            getSherlockActivity().supportInvalidateOptionsMenu();
        }
        itemCount = i;
        titleView.setText(getString(R.string.title_whitelist_count, new Object[] { Integer.valueOf(itemCount) }));
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addButton = (Button) this.getActivity().findViewById(2130968656);

        // Registering the button lets onClick open this context menu on a plain tap.
        registerForContextMenu(addButton);
        addButton.setOnClickListener(this);
        // A long press on the list starts multi-select through actionModeCallback.
        setLongClickCallback(getExpandableListView(), actionModeCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 28, once the selected number matches a contact, dialog 44 offers to
        // remove it from the whitelist and the list is reloaded. The activity must be a BlacklistManager.
        if ((requestCode == 28) && selectedItem != null &&
                CommonUtils.hasContact(getActivity(), selectedItem.getNumber())) {
            Bundle bundle = new Bundle();
            bundle.putInt("dialog_id", 44);
            onCreateDialog(bundle).show();
            BlacklistManager manager = (BlacklistManager)getActivity();
            manager.refreshList();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button uses this listener, so a tap shows the add-source menu.
        getActivity().openContextMenu(addButton);
    }

    /**
     * The four add entries open add screens with number type 2, the same value the loader filters
     * n_type on; the other handled cases act on selectedItem. Unknown ids go to the base class.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.item_addwhite_from_contact:
                StartActivityUtils.startActivityWithNumberType(
                        getActivity(), ActivityAddFromContact.class, 2);
                break;

            case R.id.item_addwhite_from_calllog:
                StartActivityUtils.startActivityWithNumberType(
                        getActivity(), ActivityAddFromCallLog.class, 2);
                break;

            case R.id.item_addwhite_from_smsmms:
                StartActivityUtils.startActivityWithNumberType(
                        getActivity(), ActivityAddFromSmsMms.class, 2);
                break;

            case R.id.item_addwhite_from_input:
                StartActivityUtils.openAddWhitelist(getActivity());
                break;

            case R.id.menu_white_call:
                StartActivityUtils.dialNumber(getActivity(), selectedItem.getNumber());
                break;

            case R.id.menu_white_sms:
                StartActivityUtils.sendSmsTo(getActivity(), selectedItem.getNumber());
                break;

            case R.id.menu_white_savenumber_toblacklist:
                // Opens the add-blacklist screen for a result, prefilled with the entry's number
                // and name.
                StartActivityUtils.startAddBlacklistForResult(
                        getActivity(),
                        selectedItem.getNumber(),
                        selectedItem.getName());
                break;

            case R.id.menu_white_savenumber_tocontact:
                // Goes through onCreateDialog, where dialog_id 43 builds the save-to-contact dialog
                // for the selected number.
                Bundle bundle = new Bundle();
                bundle.putInt("dialog_id", 43);
                onCreateDialog(bundle).show();
                break;

            case R.id.menu_white_edit:
                StartActivityUtils.startEditWhitelistForResult(getActivity(), selectedItem.getId());
                break;

            default:
                result = super.onContextItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // For any other view the menu is built only once selectedItem is set, and that view is
        // then unregistered, so a later long press on it opens no context menu until it is
        // registered again.
        if (v.equals(addButton)) {
            getActivity().getMenuInflater().inflate(R.menu.context_whitelist_actionbar_add, menu);
            menu.setHeaderTitle(R.string.item_addwhite_from_title);
        } else if (selectedItem != null) {
            unregisterForContextMenu(v);
            getActivity().getMenuInflater().inflate(R.menu.context_whitelist_whitelistnumber, menu);
            menu.setHeaderTitle(BlacklistUtils.getReadableNumber(selectedItem.getNumberInfo()));

            MenuItem addKeywordMenu = menu.findItem(R.id.menu_white_savenumber_tocontact);
            // Saving to contacts is offered only when the number matches no contact.
            if (CommonUtils.hasContact(getActivity(), selectedItem.getNumber())) {
                addKeywordMenu.setVisible(false);
            } else {
                addKeywordMenu.setVisible(true);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        // Ids 41 and 44 build a delete dialog and a clear dialog for selectedItem's id, 42 builds
        // a batch delete over selectedItems, and 43 builds a save-to-contact dialog for the
        // entry's number; other ids go to the base class.
        int dialogId = bundle.getInt("dialog_id");
        KeywordDialogHelper dialogHelper = KeywordDialogHelper.getInstance();
        switch (dialogId) {
            case 43:
                dialog = dialogHelper.createSaveToContactDialog(getActivity(), selectedItem.getNumber());
                break;

            case 41:
                dialog = dialogHelper.createDeleteDialog(getActivity(), selectedItem.getId());
                break;

            case 42:
                // The activity must be a BlacklistManager, or this cast throws.
                dialog = dialogHelper.createBatchDeleteDialog(
                        (BlacklistManager)getActivity(), selectedItems);
                break;

            case 44:
                dialog = dialogHelper.createClearDialog(getActivity(), selectedItem.getId());
                break;

            default:
                dialog = super.onCreateDialog(bundle);
                break;
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle bundle) {
        // Inflated without a parent, so no parent layout params are applied at inflate time.
        return inflater.inflate(R.layout.fragment_whitelist, null);
    }

    /**
     * Until this is set, a long press on an entry builds no context menu.
     */
    public void setSelectedItem(BlacklistItem entry) {
        selectedItem = entry;
    }
}
