/*
 * Shows blacklisted entries, the rows with n_type=1 and newest date first, in an expandable list
 * and handles adding, per-entry actions and bulk selection. A loader supplies the cursor, and
 * showCursor updates the count title and refreshes the options menu. The add button opens a
 * context menu of sources. Entry menus and single-entry dialogs act on selectedItem, which must be
 * set through setSelectedItem first. In action mode, group clicks toggle ids in the selectedItems
 * map shared with BlacklistActionModeCallback and BlacklistAdapter; dialog 32 deletes from that
 * map.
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
import com.welrerio.scimitar.blacklist.ui.item.BlacklistGroupItem;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistItem;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.expandable.GroupCursorAdapter;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.util.HashMap;

public class BlacklistFragment extends ExpandableListFragment implements
		View.OnClickListener {

	/**
	 * Group count from the previous showCursor call; 0 before the first load.
	 */
	private int selectedCount = 0;
	/**
	 * Public so the action-mode callback can hide it during selection and show it again
	 * afterwards.
	 */
	public Button actionButton;

	/**
	 * Entry that context menus and dialogs 31, 33 and 34 act on; null until setSelectedItem is
	 * called.
	 */
	private BlacklistItem selectedItem;
	/**
	 * Maps a selected entry id (Long) to its number; null outside action mode until prepareMenu
	 * creates it.
	 */
	HashMap selectedItems;
	/**
	 * Built with this as both arguments, so the callback's owner and its superclass list fragment
	 * are the same object.
	 */
	private BlacklistActionModeCallback actionModeCallback = new BlacklistActionModeCallback(
			this, this);

	@Override
	public int getEmptyTextResource() {
		return R.string.empty_blacklist;
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		super.onCreateLoader(id, args);
		// Newest entries come first because the rows are ordered by date, descending.
		return new CursorLoader(getActivity(),
				BlacklistUris.blacklistUri(), BlacklistItem.PROJECTION,
				"n_type=1", null, CommonUtils.toDescOrder("date"));
	}

	@Override
	public void showCursor(Loader loader, Cursor data) {
		super.showCursor(loader, data);
		// The menu is refreshed only when the list becomes empty or stops being empty: counts 0 to
		// 5 or 5 to 0 trigger it, and 5 to 6 does not.
		int count = getGroupCount();
		/**
		 * confirm the menu display
		 */
		if (selectedCount == 0 || count == 0) {
			getSherlockActivity().supportInvalidateOptionsMenu();
		}
		selectedCount = count;

		// The title always shows the current group count.
		titleView.setText(getString(R.string.title_blacklist_count, selectedCount));
		titleView.setVisibility(View.VISIBLE);

	}

	@Override
	public int getEmptyImageResource() {
		return 2130837655;
	}

	// Toggle the clicked group's selection, enter action mode when all or none are selected
	@Override
	public void onGroupClickedInActionMode(ExpandableListView parent, View v,
			int position, long id) {
		// Boxes the id with Long.valueOf so remove matches the key that put stored.
		if (v instanceof BlacklistGroupItem) {
			BlacklistGroupItem groupItem = (BlacklistGroupItem) v;
			BlacklistItem data = groupItem.getData();
			if (data.isSelected()) {
				selectedItems.remove(Long.valueOf(id));
				data.setSelected(false);
			} else {
				data.setSelected(true);
				selectedItems.put(Long.valueOf(id), data.getNumber());

			}
			// Rebinding redraws the row with its new selection state; it is always drawn
			// collapsed.
			groupItem.bind(this, getActivity(), data, false, inActionMode);
		}

		// When every row or no row is selected, for example the 4th click on a 4-row list, the
		// mode is restarted. selectionChanged is set first so that onDestroyMode keeps the map.
		if (getExpandableListView().getCount() == selectedItems.size()
				|| selectedItems.isEmpty()) {
			selectionChanged = true;
			getSherlockActivity().startActionMode(actionModeCallback);
		}
	}

	@Override
	public GroupCursorAdapter createAdapter() {
		// Reuses the list's adapter only if it is a BlacklistAdapter; otherwise it creates one
		// with no cursor.
		ListAdapter adapter = getExpandableListView().getAdapter();
		return (adapter != null && adapter instanceof BlacklistAdapter) ? (BlacklistAdapter) adapter
				: new BlacklistAdapter(this, this, getActivity(), null);
	}

	@Override
	public void onChildClicked(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
	}

	@Override
	public void onGroupClicked(ExpandableListView parent, View v,
			int groupPosition, long id) {
	}

	public BlacklistActionModeCallback getActionModeCallback() {
		return actionModeCallback;
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// The button is found in the activity's layout rather than the fragment's, so the activity
		// view must exist by now.
		actionButton = (Button) getActivity().findViewById(
				R.id.add_blacklist);
		// The button is registered for a context menu, and onClick opens that menu, so a plain tap
		// shows the same add menu as a long press.
		registerForContextMenu(actionButton);
		actionButton.setOnClickListener(this);

		// Long presses on the list start multi-choice mode through the shared callback.
		setLongClickCallback(getExpandableListView(),
				this.actionModeCallback);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results act only when selectedItem is set and its number now belongs to a contact; code
		// 22 refreshes the list, and code 25 starts RemoveBlockLogsTask for that number.
		if (requestCode == 22
				&& selectedItem != null) {
			if (CommonUtils.hasContact(getActivity(), selectedItem.getNumber())) {
				BlacklistManager host = (BlacklistManager) getActivity();
				host.refreshList();
			}
		} else if (requestCode == 25
				&& selectedItem != null) {
			if (CommonUtils.hasContact(getActivity(), selectedItem.getNumber())) {
				new RemoveBlockLogsTask(getActivity())
						.execute(new String[] { selectedItem.getNumber() });
			}
		}
	}

	@Override
	public void onClick(View v) {
		getActivity().openContextMenu(actionButton);
	}

	@Override
	public boolean onContextItemSelected(MenuItem mi) {
		// Entry actions dereference selectedItem, so it must be set; handled items return false,
		// and unknown ones go to the superclass.
		switch (mi.getItemId()) {
		case R.id.item_addblack_from_input:
			StartActivityUtils.openAddBlacklist(getActivity());
			break;
		case R.id.item_addblack_from_contact:
			StartActivityUtils.startActivityWithNumberType(getActivity(),
					ActivityAddFromContact.class, 1);

			break;
		case R.id.item_addblack_from_calllog:
			StartActivityUtils.startActivityWithNumberType(getActivity(),
					ActivityAddFromCallLog.class, 1);
			break;

		case R.id.item_addblack_from_smsmms:
			StartActivityUtils.startActivityWithNumberType(getActivity(),
					ActivityAddFromSmsMms.class, 1);
			break;
		case R.id.menu_black_call:
			StartActivityUtils.dialNumber(getActivity(), selectedItem.getNumber());
			break;
		case R.id.menu_black_sms:
			StartActivityUtils.sendSmsTo(getActivity(), selectedItem.getNumber());
			break;
		case R.id.menu_black_edit:
			StartActivityUtils.openBlacklistDetails(getActivity(),
					selectedItem.getId());
			break;
		case R.id.menu_black_savenumber_tocontact:
			Bundle arg = new Bundle();
			// Dialog 33 builds the save-to-contact dialog for selectedItem's number.
			arg.putInt("dialog_id", 33);
			Dialog dialog = onCreateDialog(arg);
			dialog.show();
			break;
		case R.id.menu_black_savenumber_towhite:
			StartActivityUtils.startAddWhitelistForResult(getActivity(),
					selectedItem.getNumber(), selectedItem.getName());
			break;
		default:
			return super.onContextItemSelected(mi);
		}
		return false;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// The add button gets the source menu; any other view gets the entry menu, and only when
		// an entry is selected.
		if (v.equals(actionButton)) {
			getActivity().getMenuInflater().inflate(
					R.menu.context_blacklist_actionbar_add, menu);
			menu.setHeaderTitle(R.string.item_addblack_from_title);
		} else {
			if (selectedItem != null) {

				// The view is unregistered right after its menu is built, so it shows a context
				// menu again only if it is registered anew.
				unregisterForContextMenu(v);
				getActivity().getMenuInflater().inflate(
						R.menu.context_blacklist_blacklistnumber, menu);
				menu.setHeaderTitle(BlacklistUtils.getReadableNumber(selectedItem
						.getNumberInfo()));
				MenuItem addItem = menu.findItem(R.id.menu_black_savenumber_tocontact);
				// Save-to-contact is shown only for numbers that no contact has yet.
				if (CommonUtils.hasContact(getActivity(),
						selectedItem.getNumber())) {
					addItem.setVisible(false);
				} else {
					addItem.setVisible(true);
				}
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle arg) {
		Dialog dialog;
		// Ids 31, 33 and 34 use selectedItem, id 32 uses the selectedItems map, and any other id
		// goes to the superclass.
		int dialogID = arg.getInt("dialog_id");
		BlacklistEntryDialogs dialogs = BlacklistEntryDialogs.getInstance();
		switch (dialogID) {
		case 33:
			dialog = dialogs.createSaveToContactDialog(getActivity(),
					selectedItem.getNumber());
			break;
		case 31:
			dialog = dialogs.createRemoveEntryDialog(getActivity(),
					selectedItem.getId(), selectedItem.getNumber(), false);
			break;
		case 34:
			dialog = dialogs.createConfirmDialog(getActivity(),
					selectedItem.getId(), false);
			break;
		case 32:
			dialog = dialogs.createRemoveEntriesDialog(
					(BlacklistManager) getActivity(), selectedItems);
			break;
		default:
			dialog = super.onCreateDialog(arg);
			break;
		}
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching it to the container.
		View root = inflater.inflate(R.layout.fragment_blacklist,
				null);
		return root;
	}

	/**
	 * Must be called before entry context menus or dialogs 31, 33 and 34 are used.
	 */
	public void setSelectedItem(BlacklistItem data) {
		this.selectedItem = data;
	}
}
