/*
 * Runs multi-select action mode for the keyword list and owns the lifecycle of
 * KeywordFragment.selectedKeywordIds. prepareMenu creates the map if needed, hides the add button,
 * sets the title and menu, and registers the mode with the activity. onDestroyMode shows the
 * button again, unregisters the mode and drops the map unless selectionChanged is set. The delete
 * action opens the fragment's batch dialog 52.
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

public class KeywordSelectionCallback extends ExpandableMultiChoiceCallback {

	final KeywordFragment keywordFragment;

	public KeywordSelectionCallback(KeywordFragment owner, ExpandableListFragment fragment) {
		super(fragment);
		keywordFragment = owner;
	}

	@Override
	public void selectAll() {
		int count = keywordFragment.getExpandableListView().getCount();

		for ( int i = 0; i < count; i++ ) {
			Cursor c = (Cursor) keywordFragment.getExpandableListView().getItemAtPosition(i);
			// Column 0 is the id, widened to long so the boxed key is a Long. Column 2 is the
			// keyword text. Entries already present are kept.
			long id = (long) c.getInt(0);

			if ( !keywordFragment.selectedKeywordIds.containsKey(id) ) {
				keywordFragment.selectedKeywordIds.put(id, c.getString(2));
			}
		}
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return true;
	}

	@Override
	public void onDestroyMode(ActionMode mode) {
		// The add button comes back whenever the mode ends, undoing the hide done in prepareMenu.
		keywordFragment.actionButton.setVisibility(View.VISIBLE);

		// A restart flagged by onGroupClickedInActionMode keeps the selection. Otherwise the map
		// is cleared and set to null.
		if ( !keywordFragment.selectionChanged ) {
			keywordFragment.selectedKeywordIds.clear();
			keywordFragment.selectedKeywordIds = null;
		}
		((BlacklistManager) keywordFragment.getActivity()).setActionMode(null);
	}

	@Override
	public boolean prepareMenu(ActionMode mode, Menu menu) {
		if ( keywordFragment.selectedKeywordIds == null ) {
			keywordFragment.selectedKeywordIds = new HashMap();
		}
		keywordFragment.actionButton.setVisibility(View.GONE);
		mode.setTitle(R.string.multichoice_mode_keyword);
		mode.getMenuInflater().inflate(R.menu.option_multi_blacklist_manager, menu);
		((BlacklistManager) keywordFragment.getActivity()).setActionMode(mode);
		// Returns true while nothing is selected.
		return keywordFragment.selectedKeywordIds.isEmpty();
	}

	@Override
	public boolean onMenuItemSelected(ActionMode mode, MenuItem item) {
		switch ( item.getItemId() ) {
			case R.id.menu_multi_delete:
				Bundle args = new Bundle();
				args.putInt("dialog_id", 52);
				fragment.onCreateDialog(args).show();
				break;
		}
		return true;
	}
	
	@Override
	public void selectNone() {
		// Needs the map created by prepareMenu; it is emptied in place, not replaced.
		keywordFragment.selectedKeywordIds.clear();
	}
}
