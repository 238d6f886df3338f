/*
 * Runs multi-select action mode for the blocked-message list and owns the lifecycle of the
 * fragment's selectedIds map. prepareMenu creates the map if it is absent, sets the title and
 * menu, and registers the mode with the BlacklistManager activity. onDestroyMode unregisters the
 * mode and drops the map unless the fragment has set selectionChanged. The delete action opens
 * batch dialog 23, which reads the same map.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.database.Cursor;
import android.os.Bundle;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.expandable.ExpandableMultiChoiceCallback;

import java.util.HashMap;

public class BlockMessageSelectionCallback extends ExpandableMultiChoiceCallback {

	final BlockMessageFragment messageFragment;

	public BlockMessageSelectionCallback(BlockMessageFragment owner, ExpandableListFragment fragment) {
		super(fragment);
		messageFragment = owner;
	}

	@Override
	public void selectAll() {
		int count = messageFragment.getExpandableListView().getCount();
		for ( int i = 0; i < count; i++ ) {
			// Each list row's item is cast to a Cursor positioned on that row. Column 0 is the id,
			// read as an int and widened to long so the boxed key is a Long. Column 1 is the type.
			Cursor c = (Cursor) messageFragment.getExpandableListView().getItemAtPosition(i);
			long id = c.getInt(0);
			// Entries already in the map are left as they are, so repeated selectAll calls add
			// nothing new.
			if ( !messageFragment.selectedIds.containsKey(id) ) {
				messageFragment.selectedIds.put(id, c.getInt(1));
			}
		}
	}

	@Override
	public void onDestroyMode(ActionMode mode) {
		// A restart flagged by onGroupClickedInActionMode keeps the selection. Otherwise ending
		// the mode clears the map and sets it to null, so the next prepareMenu starts empty.
		if ( !messageFragment.selectionChanged ) {
			messageFragment.selectedIds.clear();
			messageFragment.selectedIds = null;
		}
		((BlacklistManager) messageFragment.getActivity()).setActionMode(null);
	}

	@Override
	public boolean prepareMenu(ActionMode mode, Menu menu) {
		if ( messageFragment.selectedIds == null ) {
			messageFragment.selectedIds = new HashMap();
		}
		mode.setTitle(R.string.multichoice_mode_blockmessage);
		mode.getMenuInflater().inflate(R.menu.option_multi_blacklist_manager, menu);
		((BlacklistManager) messageFragment.getActivity()).setActionMode(mode);
		// Returns true while nothing is selected.
		return messageFragment.selectedIds.isEmpty();
	}

	@Override
	public boolean onMenuItemSelected(ActionMode mode, MenuItem item) {

		switch ( item.getItemId() ) {
			case R.id.menu_multi_delete:
				Bundle args = new Bundle();
				args.putInt("dialog_id", 23);
				fragment.onCreateDialog(args).show();
				break;
		}
		return true;
	}

	@Override
	public void selectNone() {
		// Requires the map created by prepareMenu; it is emptied in place, not replaced.
		messageFragment.selectedIds.clear();
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}
}
