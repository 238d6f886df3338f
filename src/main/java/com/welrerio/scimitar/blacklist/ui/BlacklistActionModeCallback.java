/*
 * Runs the multi-select action mode for the blacklist and keeps its state on the owning
 * BlacklistFragment. The state is the fragment's selectedItems map, which maps an entry id to its
 * number. Setting up the menu creates the map if it is missing, hides the fragment's add button
 * and registers the mode with the hosting BlacklistManager. Ending the mode shows the button
 * again, drops the selection unless the fragment set selectionChanged, and clears the registered
 * mode. The delete item asks for dialog id 32, which BlacklistFragment builds from that same map.
 */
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

public class BlacklistActionModeCallback extends
		ExpandableMultiChoiceCallback {

	/**
	 * Fragment whose map, action button and activity this callback reads and changes; it is stored
	 * apart from the list fragment handed to the superclass.
	 */
	final BlacklistFragment blacklistFragment;

	public BlacklistActionModeCallback(BlacklistFragment fragment,ExpandableListFragment expandlist) {
		super(expandlist);
		blacklistFragment = fragment;
	}
	@Override
	public void selectAll() {
		// Walks every position the list view reports, reading column 0 as the id and column 2 as
		// the number; the int id widens to a long and boxes to a Long key, matching the
		// Long.valueOf keys used on group clicks.
		int gCount = blacklistFragment.getExpandableListView().getCount();
		for (int i = 0; i < gCount; i++) {
			Cursor gCursor = (Cursor) blacklistFragment.getExpandableListView().getItemAtPosition(i);
			long id = gCursor.getInt(0);
			// Ids already present keep their stored number; the map must be non-null here, which
			// prepareMenu ensures.
			if (!blacklistFragment.selectedItems.containsKey(id)) {
				String number = gCursor.getString(2);
				blacklistFragment.selectedItems.put(id, number);
			}
		}
	}

	@Override
	public void onDestroyMode(ActionMode mode) {
		blacklistFragment.actionButton.setVisibility(View.VISIBLE);
		// When the fragment restarts the mode after a click, it sets selectionChanged first, so
		// the selection survives; otherwise the map is emptied and dropped, and prepareMenu makes
		// a new one next time.
		if (!blacklistFragment.selectionChanged) {
			blacklistFragment.selectedItems.clear();
			blacklistFragment.selectedItems = null;
		}
		((BlacklistManager) blacklistFragment.getActivity()).setActionMode((ActionMode) null);
	}

	@Override
	public void selectNone() {
		// Clears in place, so the adapter sees the same empty map on its next bind.
		blacklistFragment.selectedItems.clear();
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return true;
	}

	@Override
	public boolean prepareMenu(ActionMode mode, Menu menu) {
		// Created lazily because onDestroyMode may have set it to null.
		if (blacklistFragment.selectedItems == null) {
			blacklistFragment.selectedItems = new HashMap();
		}
		blacklistFragment.actionButton.setVisibility(View.GONE);
		mode.setTitle(R.string.multichoice_mode_blacklist);
		mode.getMenuInflater().inflate(R.menu.option_multi_blacklist_manager, menu);
		((BlacklistManager) blacklistFragment.getActivity()).setActionMode(mode);
		// True only when nothing is selected yet.
		return blacklistFragment.selectedItems.isEmpty();
	}

	@Override
	public boolean onMenuItemSelected(ActionMode mode, MenuItem item) {
		// Always reports the item as handled; ids other than delete do nothing.
		Bundle args = new Bundle();
		switch (item.getItemId()) {
		case R.id.menu_multi_delete:
			args.putInt("dialog_id", 32);
			fragment.onCreateDialog(args).show();

			break;
		default:
			break;
		}
		return true;
	}

}
