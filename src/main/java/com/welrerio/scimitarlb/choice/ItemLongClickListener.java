/*
 * Starts the multi-choice action mode on a long press, then selects the pressed row through the
 * same callback with a null mode.
 */
package com.welrerio.scimitarlb.choice;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final CursorListFragment fragment;
    private final MultiChoiceCallback callback;

    ItemLongClickListener(CursorListFragment fragment, MultiChoiceCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View v, int pos, long id) {
        fragment.getSherlockActivity().startActionMode(callback);
        callback.selectItem(null, pos, id, true);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
