/*
 * Shows blocked SMS/MMS records as an expandable list loaded from SmsUris.smsMmsUri, sorted
 * descending on the fourth projection column. It also drives the per-item context menu, the
 * restore, delete and batch dialogs, and multi-select. A long press starts action mode through
 * BlockMessageSelectionCallback, which creates and clears selectedIds. Group clicks in that mode
 * toggle entries in the map, and the adapter reads the map when binding. selectedItem, set from
 * outside through setSelectedItem, is the record the context menu and single-item dialogs act on.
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
import com.welrerio.scimitar.blacklist.databases.SmsUris;
import com.welrerio.scimitar.blacklist.monitor.BlacklistNotifier;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;
import com.welrerio.scimitar.blacklist.ui.item.BlockMessageItem;
import com.welrerio.scimitar.blacklist.ui.item.BlockMessageGroupItem;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.expandable.GroupCursorAdapter;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.util.HashMap;

public class BlockMessageFragment extends ExpandableListFragment {

	/**
	 * Group count from the previous cursor delivery; showCursor compares against it to detect the
	 * list becoming or ceasing to be empty.
	 */
	private int itemCount;
	private BlockMessageSelectionCallback actionModeCallback;
	private BlockMessageItem selectedItem;
	/**
	 * Maps row id, as a boxed Long, to the message type for the current multi-selection. It stays
	 * null until prepareMenu creates it. Keys must be Long, because a boxed Integer never equals a
	 * Long key.
	 */
	HashMap selectedIds;

	public BlockMessageFragment() {
		itemCount = 0;
		// The same fragment is passed both as owner and as the base fragment the callback works
		// with.
		actionModeCallback = new BlockMessageSelectionCallback(this, this);
	}

	@Override
	public GroupCursorAdapter createAdapter() {
		// Each call builds a new adapter with no cursor.
		return new BlockMessageCursorAdapter(this, this, getActivity(), null);
	}

	public BlockMessageSelectionCallback getActionModeCallback() {
		return actionModeCallback;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setLongClickCallback(getExpandableListView(), getActionModeCallback());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This runs for every request code, including the add-to-contact request 24 launched from
		// the context menu. If the selected number now has a contact, the restore dialog 21 is
		// shown.
		BlockMessageItem selectedItem = this.selectedItem;
		if ( selectedItem != null && CommonUtils.hasContact(
				getActivity(), selectedItem.getNumber()) ) {
			Bundle args = new Bundle();
			args.putInt("dialog_id", 21);
			Dialog dialog = onCreateDialog(args);
			if ( dialog != null ) {
				dialog.show();
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch ( item.getItemId() ) {
			case R.id.item_smsmms_call:
				StartActivityUtils.dialNumber(getActivity(),
						selectedItem.getNumber());
				break;

			case R.id.item_smsmms_sms:
				StartActivityUtils.sendSmsTo(getActivity(),
						selectedItem.getNumber());
				break;

			case R.id.item_smsmms_savenumber_toblacklist:
				StartActivityUtils.startAddBlacklistForResult(
						getActivity(), selectedItem.getNumber(),
						selectedItem.getNumberInfo().getName());
				break;

			case R.id.item_smsmms_savenumber_towhitelist:
				StartActivityUtils.startAddWhitelistForResult(
						getActivity(), selectedItem.getNumber(),
						selectedItem.getNumberInfo().getName());
				break;

			case R.id.item_smsmms_savenumber_tocontact:
				// Request code 24 returns through onActivityResult, which may then show the
				// restore dialog.
				StartActivityUtils.addToContactsForResult(
						getActivity(), selectedItem.getNumber(), 24);
				break;

			case R.id.item_restore_smsmms:
				final Bundle args = new Bundle();
				args.putInt("dialog_id", 21);
				onCreateDialog(args).show();
				break;

			default:
				break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			android.view.ContextMenu.ContextMenuInfo menuInfo) {
		this.unregisterForContextMenu(v);
		getActivity().getMenuInflater().inflate(R.menu.context_blocksmsmms, menu);
		if ( selectedItem != null ) {
			NumberInfo info = selectedItem.getNumberInfo();
			menu.setHeaderTitle(BlacklistUtils.getReadableNumber(info));
			MenuItem menuAdd = menu.findItem(R.id.item_smsmms_savenumber_toblacklist);
			// Each save option is hidden when it would be redundant: the number is already
			// blacklisted, already whitelisted, or already a contact.
			if ( info.isBlacklisted() ) {
				menuAdd.setVisible(false);
			} else {
				menuAdd.setVisible(true);
			}
			MenuItem menuWhite = menu.findItem(R.id.item_smsmms_savenumber_towhitelist);
			if ( info.isWhitelisted() ) {
				menuWhite.setVisible(false);
			} else {
				menuWhite.setVisible(true);
			}

			MenuItem menuContacts = menu.findItem(R.id.item_smsmms_savenumber_tocontact);
			if ( CommonUtils.hasContact(getActivity(),
					selectedItem.getNumber()) ) {
				menuContacts.setVisible(false);
			} else {
				menuContacts.setVisible(true);
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle args) {
		Dialog newDialog = null;
		// Ids 21 and 22 read selectedItem, so setSelectedItem must have run first. Id 23 uses
		// selectedIds and needs the activity to be a BlacklistManager. Any other id goes to the
		// base fragment.
		int dialogId = args.getInt("dialog_id");
		BlacklistDialogs df = BlacklistDialogs.getInstance();
		switch ( dialogId ) {
			case 21:
				newDialog = df.createRestoreDialog(getActivity(),
						selectedItem.getType(), selectedItem.getId(),
						selectedItem);
				break;

			case 22:
				newDialog = df.createDeleteMessageDialog(getActivity(),
						selectedItem.getType(), selectedItem.getId(), false);
				break;

			case 23:
				newDialog = df.createBatchDialog(
						(BlacklistManager) getActivity(), selectedIds);
				break;

			default:
				newDialog = super.onCreateDialog(args);
				break;
		}
		return newDialog;
	}

	@Override
	public int getEmptyImageResource() {
		return R.drawable.image_message_empty;
	}

	@Override
	public int getEmptyTextResource() {
		return R.string.empty_blockmessage;
	}

	@Override
	public void onChildClicked(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
	}

	@Override
	public void onGroupClicked(ExpandableListView parent, View v,
			int groupPosition, long id) {

	}

	@Override
	public void onGroupClickedInActionMode(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if ( v instanceof BlockMessageGroupItem ) {
			BlockMessageGroupItem gv = (BlockMessageGroupItem) v;
			BlockMessageItem item = gv.getData();
			if ( item.isSelected() ) {
				// remove and put box the long id as a Long, matching the keys that selectAll
				// inserts.
				selectedIds.remove(id);
				item.setSelected(false);
			} else {
				selectedIds.put(id, item.getType());
				item.setSelected(true);
			}
			gv.bind(this, getActivity(), item, false, inActionMode);
		}
		// When a toggle leaves every row selected or none selected, action mode is started again
		// with selectionChanged set. prepareMenu then reruns, and onDestroyMode sees the flag and
		// keeps the map. Example with 4 groups: selecting the 4th, or deselecting the last
		// selected one, triggers the restart; going from 1 to 2 selected does not.
		if ( getExpandableListView().getCount() == selectedIds.size()
				|| selectedIds.isEmpty() ) {
			selectionChanged = true;
			getSherlockActivity().startActionMode(actionModeCallback);
		}
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		super.onCreateLoader(id, args);
		// No selection filter is applied, so every record at the SMS/MMS uri is loaded, newest
		// first by PROJECTION[3].
		return new CursorLoader(getActivity(),
				SmsUris.smsMmsUri(), BlockMessageItem.PROJECTION,
				null, null,
				CommonUtils.toDescOrder(BlockMessageItem.PROJECTION[3]));
	}

	public void setSelectedItem(BlockMessageItem item) {
		this.selectedItem = item;
	}

	@Override
	public void showCursor(Loader loader, Cursor data) {
		super.showCursor(loader, data);
		// When the activity's current tab is 1, the notification with that resource id is
		// cancelled on each delivery.
		int currentMode = ((BlacklistManager) getActivity())
				.getCurrentTab();
		if ( currentMode == 1 ) {
			BlacklistNotifier.getInstance(getActivity()).cancelNotification(2131296495);
		}
		int groupCount = getGroupCount();
		// The options menu is rebuilt only when the list goes to or from empty: 0 to 5 rebuilds, 5
		// to 3 does not, and 3 to 0 does. The first delivery always rebuilds because itemCount
		// starts at 0.
		if ( itemCount == 0 || groupCount == 0 ) {
			getSherlockActivity().supportInvalidateOptionsMenu();
		}
		itemCount = groupCount;
		// The title shows the count returned by BlacklistPreferences.updateBlockMessageCount, not
		// groupCount directly.
		int updateCount = BlacklistPreferences.updateBlockMessageCount(
				getActivity(), itemCount);
		titleView.setText(getString(R.string.title_block_message_count,
				new Object[] { Integer.valueOf(updateCount) }));
		titleView.setVisibility(View.VISIBLE);
	}
}
