/*
 * Runs multi-select action mode for the blocked call log, keeping the selection as a list of Long
 * ids in the fragment's selectedItems. prepareMenu creates the list when it is null and registers
 * the mode with the BlacklistManager activity. onDestroyMode unregisters the mode and clears the
 * list unless selectionChanged is set. The delete action opens the fragment's dialog 13.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.expandable.ExpandableMultiChoiceCallback;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;

import java.util.ArrayList;

public class BlockedCallSelectionCallback extends ExpandableMultiChoiceCallback {

	final BlockCallLogFragment callLogFragment;

	public BlockedCallSelectionCallback(BlockCallLogFragment owner, ExpandableListFragment fragment) {
		super(fragment);
		callLogFragment = owner;
	}

	@Override
	public void selectAll() {
		int count = callLogFragment.getExpandableListView().getCount();
		for ( int i = 0; i < count; i++ ) {
			Cursor c = (Cursor) callLogFragment.getExpandableListView().getItemAtPosition(i);
			// The int id is widened to long so the boxed value is a Long; a boxed Integer would
			// never equal a Long in contains.
			long id = (long) c.getInt(0);
			// An ArrayList accepts duplicates, so contains guards each add and repeated selectAll
			// calls add nothing.
			if ( !callLogFragment.selectedItems.contains(id) ) {
				callLogFragment.selectedItems.add(id);
			}
		}
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	@Override
	public void onDestroyMode(ActionMode mode) {
		// Without selectionChanged, the list is cleared and set to null, and prepareMenu recreates
		// it when the mode next starts.
		if ( !callLogFragment.selectionChanged ) {
			callLogFragment.selectedItems.clear();
			callLogFragment.selectedItems = null;
		}
		((BlacklistManager) callLogFragment.getActivity()).setActionMode(null);
	}

	@Override
	public boolean prepareMenu(ActionMode mode, Menu menu) {
		if ( callLogFragment.selectedItems == null ) {
			callLogFragment.selectedItems = new ArrayList<Long>();
		}
		mode.setTitle(R.string.multichoice_mode_blockcalllog);
		mode.getMenuInflater().inflate(R.menu.option_multi_blacklist_manager, menu);
		((BlacklistManager) callLogFragment.getActivity()).setActionMode(mode);
		// Returns true while the selection is empty.
		return callLogFragment.selectedItems.isEmpty();
	}

	@Override
	public boolean onMenuItemSelected(ActionMode mode, MenuItem item) {
		switch ( item.getItemId() ) {
			case R.id.menu_multi_delete:
				Bundle args = new Bundle();
				args.putInt("dialog_id", 13);
				// The dialog is shown without a null check, so onCreateDialog must return a dialog
				// for id 13.
				Dialog dialog = fragment.onCreateDialog(args);
				dialog.show();
				break;
		}
		return true;
	}

	@Override
	public void selectNone() {
		// Needs the list created by prepareMenu.
		callLogFragment.selectedItems.clear();
	}
}
