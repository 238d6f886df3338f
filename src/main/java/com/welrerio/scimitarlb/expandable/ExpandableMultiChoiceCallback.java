/*
 * Drives a multi-choice action mode over the fragment's expandable list, mirroring
 * MultiChoiceCallback. onCreateActionMode sets the fragment's inActionMode flag, which makes
 * GroupClickListener send group taps to onGroupClickedInActionMode, disables long clicks and shows
 * select all or select none according to prepareMenu. Those two items run the subclass hook,
 * restart loader 0, set selectionChanged and start the mode again; onDestroyActionMode clears the
 * flags and reloads the list only if neither item already did.
 */
package com.welrerio.scimitarlb.expandable;

import android.view.View;
import android.widget.ExpandableListView;

import com.welrerio.scimitarlb.R;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public abstract class ExpandableMultiChoiceCallback implements ActionMode.Callback {
    protected ExpandableListFragment fragment;
    // Set once the long-pressed item has been clicked, so the next call only resets it
    private boolean toggled = false;

    public ExpandableMultiChoiceCallback(ExpandableListFragment fragment) {
        this.fragment = fragment;
    }

    public abstract void selectAll();

    public abstract void onDestroyMode(ActionMode mode);

    public void selectItem(ActionMode mode, int pos, long id, boolean value) {
        ExpandableListView listView = fragment.listView;
        // getChildAt counts visible rows only, so position 7 with first visible position 5 gives
        // child 2.
        View v = listView.getChildAt(pos - listView.getFirstVisiblePosition());
        // The first call clicks the row with performItemClick, so it goes through the list's own
        // click handling; the next call only clears toggled.
        if (!toggled) {
            listView.performItemClick(v, pos, id);
            toggled = true;
        } else {
            toggled = false;
        }
        // On every call, whichever branch ran, the group recorded in expandedGroup is collapsed.
        fragment.listView.collapseGroup(fragment.expandedGroup);
    }

    public abstract boolean prepareMenu(ActionMode mode, Menu menu);

    public abstract boolean onMenuItemSelected(ActionMode mode, MenuItem item);

    public abstract void selectNone();

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.select_all) {
            selectAll();
            fragment.getLoaderManager().restartLoader(0, null, fragment);
            // Set before the mode starts again, so onDestroyActionMode sees it and skips its own
            // restartLoader.
            fragment.selectionChanged = true;
            fragment.getSherlockActivity().startActionMode(this);

        } else if (id == R.id.select_none) {
            selectNone();
            fragment.getLoaderManager().restartLoader(0, null, fragment);
            fragment.selectionChanged = true;
            fragment.getSherlockActivity().startActionMode(this);
        }
        // The subclass hook also receives the select all and select none items, and its result is
        // returned.
        return onMenuItemSelected(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Long clicks stay off during the mode so a long press cannot start another;
        // onDestroyActionMode re-enables them.
        fragment.listView.setLongClickable(false);
        fragment.inActionMode = true;
        fragment.selectionChanged = false;
        // prepareMenu runs before the shared menu is inflated; true shows only select all, false
        // shows only select none.
        boolean check = prepareMenu(mode, menu);
        mode.getMenuInflater().inflate(R.menu.option_multi_choicemode, menu);
        MenuItem all = menu.findItem(R.id.select_all);
        MenuItem none = menu.findItem(R.id.select_none);
        if (check) {
            all.setVisible(true);
            none.setVisible(false);
        } else {
            all.setVisible(false);
            none.setVisible(true);
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        onDestroyMode(mode);
        // restartLoader runs here only when no select all or select none already did it during this mode.
        if (!fragment.selectionChanged) {
            fragment.getLoaderManager().restartLoader(0, null, fragment);
        }
        fragment.inActionMode = false;
        // Clearing toggled lets the next long press click its row again.
        toggled = false;
        fragment.listView.setLongClickable(true);
    }
}
