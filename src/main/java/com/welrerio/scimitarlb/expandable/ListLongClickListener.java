/*
 * Starts the expandable multi-choice action mode on a long press, then selects the pressed row
 * through the callback with a null mode.
 */
package com.welrerio.scimitarlb.expandable;

import android.view.View;
import android.widget.AdapterView;

class ListLongClickListener implements AdapterView.OnItemLongClickListener {

    final ExpandableListFragment fragment;
    private final ExpandableMultiChoiceCallback callback;

    ListLongClickListener(ExpandableListFragment fragment, ExpandableMultiChoiceCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View v, int pos, long id) {
        fragment.getSherlockActivity().startActionMode(callback);
        callback.selectItem(null, pos, id, true);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
