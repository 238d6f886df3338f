package com.welrerio.scimitar.blacklist.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.expandable.ExpandableMultiChoiceCallback;

import java.util.HashMap;

/**
 * Action mode for selecting blacklist rows and deleting them together.
 */
public class BlacklistActionModeCallback extends
		ExpandableMultiChoiceCallback {

	final BlacklistFragment fragment3;

	public BlacklistActionModeCallback(BlacklistFragment fragment,ExpandableListFragment expandlist) {
		super(expandlist);
		fragment3 = fragment;
	}
	@Override
	public void selectAll() {
		int gCount = fragment3.getExpandableListView().getCount();
		for (int i = 0; i < gCount; i++) {
			Cursor gCursor = (Cursor) fragment3.getExpandableListView().getItemAtPosition(i);
			// Group cursor columns 0 and 2 are read as id and number. The id autoboxes to Long,
			// which matches the keys used in onGroupClickedInActionMode.
			long id = gCursor.getInt(0);
			// Rows that are already selected keep their existing entry.
			if (!fragment3.selectedItems.containsKey(id)) {
				String number = gCursor.getString(2);
				fragment3.selectedItems.put(id, number);
			}
		}
	}

	@Override
	public void onDestroyMode(ActionMode mode) {
		fragment3.actionButton.setVisibility(View.VISIBLE);
		// When a selection toggle restarted the mode, selectionChanged keeps the map so the new
		// mode continues the selection. Otherwise the map is dropped and prepareMenu creates a new
		// one.
		if (!fragment3.selectionChanged) {
			fragment3.selectedItems.clear();
			fragment3.selectedItems = null;
		}
		((BlacklistManager) fragment3.getActivity()).setActionMode((ActionMode) null);
	}

	@Override
	public void selectNone() {
		fragment3.selectedItems.clear();
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return true;
	}

	@Override
	public boolean prepareMenu(ActionMode mode, Menu menu) {
		// A fresh map is made if onDestroyMode dropped the last one.
		if (fragment3.selectedItems == null) {
			fragment3.selectedItems = new HashMap();
		}
		fragment3.actionButton.setVisibility(View.GONE);
		mode.setTitle(R.string.multichoice_mode_blacklist);
		mode.getMenuInflater().inflate(R.menu.option_multi_blacklist_manager, menu);
		((BlacklistManager) fragment3.getActivity()).setActionMode(mode);
		return fragment3.selectedItems.isEmpty();
	}

	@Override
	public boolean onMenuItemSelected(ActionMode mode, MenuItem item) {
		Bundle args = new Bundle();
		switch (item.getItemId()) {
		case R.id.menu_multi_delete:
			// The fragment's dialog 32 acts on the current selection map.
			args.putInt("dialog_id", 32);
			fragment.onCreateDialog(args).show();

			break;
		default:
			break;
		}
		return true;
	}

}
