/*
 * Runs the whitelist's multi-select action mode on WhitelistFragment's own state: selections live
 * in its selectedItems map from row id to number, the add button is hidden while the mode is
 * active, and the host BlacklistManager is told which action mode is current. The delete action
 * opens dialog 42, which the fragment builds as a batch delete over selectedItems. The fragment's
 * selectionChanged flag decides whether ending the mode keeps or discards the selection.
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

public class WhitelistActionModeCallback extends ExpandableMultiChoiceCallback {
    final WhitelistFragment whitelistFragment;

    public WhitelistActionModeCallback(WhitelistFragment outerFragment, ExpandableListFragment listFragment) {
        super(listFragment);
        this.whitelistFragment = outerFragment;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    /**
     * Adds every list item to the selection, keyed by column 0 widened to a long with column 2 as
     * the value; items already selected are left unchanged.
     */
    @Override
    public void selectAll() {
        int i = whitelistFragment.getExpandableListView().getCount();
        for (int j = 0; j < i; j++) {
            Cursor cur = (Cursor) whitelistFragment.getExpandableListView().getItemAtPosition(j);
            long l = cur.getInt(0);
            if (!whitelistFragment.selectedItems.containsKey(l)) {
                whitelistFragment.selectedItems.put(l, cur.getString(2));
            }
        }
    }

    /**
     * Creates the selection map if it is null, and returns true only while nothing is selected.
     */
    @Override
    public boolean prepareMenu(ActionMode mode, Menu menu) {
        if (whitelistFragment.selectedItems == null) {
            whitelistFragment.selectedItems = new HashMap();
        }
        whitelistFragment.addButton.setVisibility(View.GONE);
        mode.setTitle(R.string.multichoice_mode_whitelist);
        mode.getMenuInflater().inflate(R.menu.option_multi_blacklist_manager, menu);
        ((BlacklistManager) whitelistFragment.getActivity()).setActionMode(mode);
        return whitelistFragment.selectedItems.isEmpty();
    }

    /**
     * If selectionChanged is set, as onGroupClickedInActionMode does before restarting the mode,
     * the selection survives; otherwise it is emptied and set to null, so prepareMenu creates a
     * fresh map next time.
     */
    @Override
    public void onDestroyMode(ActionMode mode) {
        whitelistFragment.addButton.setVisibility(View.VISIBLE);
        if (!whitelistFragment.selectionChanged) {
            whitelistFragment.selectedItems.clear();
            whitelistFragment.selectedItems = null;
        }
        ((BlacklistManager) whitelistFragment.getActivity()).setActionMode((ActionMode) null);
    }

    /**
     * Every menu item is reported as handled, but only delete does anything.
     */
    @Override
    public boolean onMenuItemSelected(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_multi_delete:
            Bundle bundle = new Bundle();
            bundle.putInt("dialog_id", 42);
            fragment.onCreateDialog(bundle).show();
            break;
        }
        return true;
    }

    /**
     * Leaves the map non-null, unlike onDestroyMode.
     */
    @Override
    public void selectNone() {
        whitelistFragment.selectedItems.clear();
    }
}
