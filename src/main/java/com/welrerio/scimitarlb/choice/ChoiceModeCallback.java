/*
 * Runs the multi-choice action mode of a ListLoaderFragment through the fragment's shared
 * inChoiceMode and selectionChanged flags. Select all and Select none call subclass hooks, reload
 * loader 0 and restart the mode. Ending the mode reloads the list unless a select action already
 * did, then re-enables long clicks.
 */
package com.welrerio.scimitarlb.choice;

import android.view.View;

import com.welrerio.scimitarlb.R;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public abstract class ChoiceModeCallback implements ActionMode.Callback {
	protected ListLoaderFragment listFragment;
	/**
	 * Flips on each onItemToggled call and is cleared when the mode ends, so the next mode starts
	 * with a click.
	 */
	private boolean clickPending = false;

	public ChoiceModeCallback(ListLoaderFragment fragment) {
		listFragment = fragment;
	}

	public abstract void onSelectAll();

	public abstract void onModeDestroyed(ActionMode m);

	public void onItemToggled(ActionMode m, int position, long id, boolean checked) {
		// getChildAt counts from the first visible row, so the adapter position is shifted; for
		// example, position 12 with row 10 at the top gives child 2.
		int topPosition = position - listFragment.listView.getFirstVisiblePosition();
		View child = listFragment.listView.getChildAt(topPosition);
		// Only every other call performs the click.
		if (!clickPending) {
			listFragment.listView.performItemClick(child, position, id);
			clickPending = true;
		} else {
			clickPending = false;
		}
	}

	public abstract boolean prepareMenu(ActionMode mode, Menu menu);

	public abstract boolean onMenuItemClicked(ActionMode mode, MenuItem item);

	public abstract void onSelectNone();

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.select_all) {
			onSelectAll();
			listFragment.getLoaderManager().restartLoader(0, null, listFragment);
			listFragment.selectionChanged = true;
			// selectionChanged is set before the mode is restarted, so if the restart destroys the
			// current mode, onDestroyActionMode skips a second reload.
			listFragment.getSherlockActivity().startActionMode(this);
		} else if (id == R.id.select_none) {
			onSelectNone();
			listFragment.getLoaderManager().restartLoader(0, null, listFragment);
			listFragment.selectionChanged = true;
			listFragment.getSherlockActivity().startActionMode(this);
		}

		return onMenuItemClicked(mode, item);
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		listFragment.listView.setLongClickable(false);
		listFragment.inChoiceMode = true;
		listFragment.selectionChanged = false;
		// prepareMenu runs before the shared menu is inflated, and its return value decides which
		// of the two select items is visible.
		boolean showSelectAll = prepareMenu(mode, menu);
		mode.getMenuInflater().inflate(R.menu.option_multi_choicemode, menu);
		MenuItem selectAllItem = menu.findItem(R.id.select_all);
		MenuItem selectNoneItem = menu.findItem(R.id.select_none);
		if (showSelectAll) {
			selectAllItem.setVisible(true);
			selectNoneItem.setVisible(false);
		} else {
			selectAllItem.setVisible(false);
			selectNoneItem.setVisible(true);
		}

		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		onModeDestroyed(mode);
		if (!listFragment.selectionChanged) {
			listFragment.getLoaderManager().restartLoader(0, null, listFragment);
		}
		listFragment.inChoiceMode = false;
		clickPending = false;
		listFragment.listView.setLongClickable(true);
	}
}
