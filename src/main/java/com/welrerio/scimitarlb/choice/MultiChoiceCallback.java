/*
 * Drives a multi-choice action mode over the fragment's list. onCreateActionMode sets the
 * fragment's inChoiceMode flag, disables long clicks and shows either select all or select none
 * according to prepareMenu. Those two items run the subclass hook, restart loader 0 so the list
 * reloads, set selectionChanged and start the mode again. onDestroyActionMode clears the flags and
 * reloads the list only if neither item already did. Subclasses supply the selection and menu
 * logic.
 */
package com.welrerio.scimitarlb.choice;

import android.view.View;
import android.widget.ListView;

import com.welrerio.scimitarlb.R;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public abstract class MultiChoiceCallback implements ActionMode.Callback {
    protected CursorListFragment fragment;
    // Set once the long-pressed item has been clicked, so the next call only resets it
    private boolean toggled = false;

    public MultiChoiceCallback(CursorListFragment fragment) {
        this.fragment = fragment;
    }

    public abstract void selectAll();

    public abstract void onDestroyMode(ActionMode mode);

    public void selectItem(ActionMode mode, int pos, long id, boolean value) {
        ListView list = fragment.listView;
        // getChildAt counts only visible rows, so the adapter position is offset by the first
        // visible one; position 12 with first visible position 10 gives child 2.
        View v = list.getChildAt(pos - list.getFirstVisiblePosition());
        // The first call clicks the row with performItemClick, so it passes through the list's
        // item click handling; the next call only clears toggled.
        if (!toggled){
            list.performItemClick(v, pos, id);
            toggled = true;
        } else {
            toggled = false;
        }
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
        // The subclass hook also sees the select all and select none items, and its result is what
        // gets returned.
        return onMenuItemSelected(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Long clicks stay off while the mode is active, so a long press cannot start a second
        // mode; onDestroyActionMode turns them back on.
        fragment.listView.setLongClickable(false);
        fragment.inChoiceMode = true;
        fragment.selectionChanged = false;
        // prepareMenu runs before the shared menu is inflated; true shows only select all, false
        // shows only select none.
        boolean check = prepareMenu(mode, menu);
        mode.getMenuInflater().inflate(R.menu.option_multi_choicemode, menu);
        MenuItem all = menu.findItem(R.id.select_all);
        MenuItem none = menu.findItem(R.id.select_none);
        if (check){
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
        if (!fragment.selectionChanged){
            fragment.getLoaderManager().restartLoader(0, null, fragment);
        }
        fragment.inChoiceMode = false;
        // Clearing toggled means the next long press clicks its row again.
        toggled = false;
        fragment.listView.setLongClickable(true);
    }
}
