/*
 * Lists blocked call log entries, newest first, with per-entry context actions and
 * multi-selection. showCursor cancels the blocked-call notification while tab 0 is current,
 * refreshes the menu when the list becomes or stops being empty, and sets a title from a stored
 * count. Context actions and dialogs 11 and 12 act on selectedItem, which setSelectedItem sets.
 * Dialog 13 and the adapter use selectedItems, a list of ids toggled in action mode through
 * BlockedCallSelectionCallback.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.CallLogUris;
import com.welrerio.scimitar.blacklist.monitor.BlacklistNotifier;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;
import com.welrerio.scimitar.blacklist.ui.item.BlockCallLogData;
import com.welrerio.scimitar.blacklist.ui.item.BlockCallLogGroupItem;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.expandable.GroupCursorAdapter;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.util.ArrayList;

public class BlockCallLogFragment extends ExpandableListFragment {

	/**
	 * Log entry that context menus and dialogs 11 and 12 act on; null until setSelectedItem is
	 * called.
	 */
	private BlockCallLogData selectedItem;
	/**
	 * Ids of the selected groups, boxed as Long.
	 */
	ArrayList selectedItems;
	/**
	 * Group count from the previous showCursor call; 0 before the first load.
	 */
	private int selectedCount = 0;
	/**
	 * Built with this as both arguments, so the owner and the superclass list fragment are the
	 * same object.
	 */
	private BlockedCallSelectionCallback actionModeCallback = new BlockedCallSelectionCallback(
			this, this);

	@Override
	public int getEmptyTextResource() {
		return R.string.empty_blockcalllog;
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		super.onCreateLoader(id, args);
		// No selection filter, so every log row loads, sorted descending on the fourth projection
		// column.
		return new CursorLoader(getActivity(),
				CallLogUris.callLogUri(), BlockCallLogData.PROJECTION,
				null, null, CommonUtils.toDescOrder(BlockCallLogData.PROJECTION[3]));
	}

	@Override
	public void showCursor(Loader loader, Cursor data) {
		super.showCursor(loader, data);
		// Only cancels the notification while tab 0 is the current tab.
		if (((BlacklistManager) getActivity()).getCurrentTab() == 0)
			BlacklistNotifier.getInstance(getActivity()).cancelNotification(
					R.string.notif_blocked_vccall);
		int count = getGroupCount();
		/**
		 * confirm the menu display
		 */
		if (selectedCount == 0 || count == 0)
			getSherlockActivity().supportInvalidateOptionsMenu();
		// Kept so that the next load can tell whether the list was empty before.
		selectedCount = count;
		// The title shows the value that updateBlockCallLogCount returns for the new count.
		titleView.setText(getString(R.string.title_block_calllog_count,
				BlacklistPreferences.updateBlockCallLogCount(getActivity(),
						selectedCount)));
		titleView.setVisibility(View.VISIBLE);
	}

	@Override
	public int getEmptyImageResource() {
		return 2130837657;
	}

	// Toggle the clicked group's selection, enter action mode when all or none are selected
	@Override
	public void onGroupClickedInActionMode(ExpandableListView parent, View v,
			int position, long id) {
		if (v instanceof BlockCallLogGroupItem) {
			BlockCallLogGroupItem groupItem = (BlockCallLogGroupItem) v;
			BlockCallLogData data = groupItem.getData();
			if (data.isSelected()) {
				// Long.valueOf makes this ArrayList.remove(Object), removing the id itself; a
				// plain long argument would not select that overload.
				selectedItems.remove(Long.valueOf(id));
				data.setSelected(false);
			} else {
				// The long id boxes to a Long, so a later contains or remove with Long.valueOf
				// matches it.
				selectedItems.add(id);
				data.setSelected(true);
			}
			groupItem.bind(this, getActivity(), data, false,
					inActionMode);
		}
		// When every row or no row is selected, the mode is restarted with selectionChanged set,
		// as in the blacklist fragment.
		if (getExpandableListView().getCount() == selectedItems.size()
				|| selectedItems.isEmpty()) {
			selectionChanged = true;
			getSherlockActivity().startActionMode(actionModeCallback);
		}
	}

	@Override
	public GroupCursorAdapter createAdapter() {
		// A new adapter with no cursor is created on every call.
		return new BlockCallLogAdapter(this, this, getActivity(), null);
	}

	@Override
	public void onChildClicked(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
	}

	@Override
	public void onGroupClicked(ExpandableListView parent, View v,
			int groupPosition, long id) {
	}

	public BlockedCallSelectionCallback getActionModeCallback() {
		return actionModeCallback;
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// Long presses on the list start multi-choice mode through the shared callback.
		setLongClickCallback(this.getExpandableListView(),
				this.actionModeCallback);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Regardless of request code or result, if selectedItem's number now belongs to a contact,
		// the restore dialog 11 is offered.
		if (selectedItem != null
				&& CommonUtils.hasContact(getActivity(), selectedItem.getNumber())) {
			Bundle arg = new Bundle();
			arg.putInt("dialog_id", 11);
			Dialog dialog = onCreateDialog(arg);
			// Guards against onCreateDialog returning null.
			if (dialog != null) {
				dialog.show();
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem mi) {
		// Every branch falls through to the superclass, whose return value is used, even for items
		// handled here.
		switch (mi.getItemId()) {
		case R.id.item_calllog_call:
			StartActivityUtils.dialNumber(getActivity(),
					selectedItem.getNumber());
			break;
		case R.id.item_calllog_sms:
			StartActivityUtils.sendSmsTo(getActivity(),
					selectedItem.getNumber());
			break;
		case R.id.item_restore_calllog:
			Bundle arg = new Bundle();
			arg.putInt("dialog_id", 11);
			Dialog dialog = onCreateDialog(arg);
			dialog.show();
			break;
		case R.id.item_calllog_savenumber_toblacklist:
			StartActivityUtils.startAddBlacklistForResult(getActivity(),
					selectedItem.getNumber(), selectedItem.getNumberInfo().getName());
			break;
		case R.id.item_calllog_savenumber_towhitelist:
			StartActivityUtils.startAddWhitelistForResult(getActivity(),
					selectedItem.getNumber(), selectedItem.getNumberInfo().getName());
			break;
		case R.id.item_calllog_savenumber_tocontact:
			StartActivityUtils.addToContactsForResult(getActivity(),
					selectedItem.getNumber(),
					23);
			break;
		default:
			break;
		}

		return super.onContextItemSelected(mi);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// The view is unregistered before its menu is built, so it shows a context menu again only
		// if it is registered anew.
		unregisterForContextMenu(v);
		getActivity().getMenuInflater().inflate(
				R.menu.context_blockcalllog, menu);
		if (selectedItem != null) {
			NumberInfo numberInfo = selectedItem.getNumberInfo();
			menu.setHeaderTitle(BlacklistUtils.getReadableNumber(numberInfo));
			MenuItem addItem = menu
					.findItem(R.id.item_calllog_savenumber_toblacklist);
			// A blacklisted number cannot be added to the blacklist again, nor a whitelisted one to
			// the whitelist. Add-contact is hidden once a contact has the number.
			if (numberInfo.isBlacklisted()) {
				addItem.setVisible(false);
			} else {
				addItem.setVisible(true);
			}

			MenuItem white = menu
					.findItem(R.id.item_calllog_savenumber_towhitelist);
			if (numberInfo.isWhitelisted()) {
				white.setVisible(false);
			} else {
				white.setVisible(true);
			}

			MenuItem addContact = menu
					.findItem(R.id.item_calllog_savenumber_tocontact);
			if (CommonUtils.hasContact(getActivity(),
					selectedItem.getNumber())) {
				addContact.setVisible(false);
			} else {
				addContact.setVisible(true);
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle arg) {
		Dialog dialog;
		// Ids 11 and 12 use selectedItem, id 13 uses the selectedItems list, and any other id goes
		// to the superclass.
		int dialogID = arg.getInt("dialog_id");
		BlacklistDialogHelper dialogHelper = BlacklistDialogHelper
				.getInstance();
		switch (dialogID) {
		case 11:
			dialog = dialogHelper.createRestoreDialog(getActivity(),
					selectedItem.getId(), selectedItem);
			break;
		case 12:
			dialog = dialogHelper.createConfirmDialog(getActivity(),
					selectedItem.getId());
			break;
		case 13:
			dialog = dialogHelper.createClearDialog(
					(BlacklistManager) getActivity(), selectedItems);
			break;
		default:
			dialog = super.onCreateDialog(arg);
			break;
		}
		return dialog;
	}

	/**
	 * Must be called before entry context menus or dialogs 11 and 12 are used.
	 */
	public void setSelectedItem(BlockCallLogData data) {
		this.selectedItem = data;
	}
}
