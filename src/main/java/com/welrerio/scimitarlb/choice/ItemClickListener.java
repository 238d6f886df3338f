/*
 * Routes list item taps to the fragment, sending them to its choice-mode handler while
 * inChoiceMode is set and to its ordinary list click handler otherwise.
 */
package com.welrerio.scimitarlb.choice;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final CursorListFragment fragment;

    ItemClickListener(CursorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int pos, long id) {
        if (fragment.inChoiceMode) {
            // Both branches cast the parent to ListView, so the listener only fits a ListView.
            fragment.onChoiceItemClick((ListView) parent, v, pos, id);
        } else {
            fragment.onListItemClick((ListView)parent, v, pos, id);
        }
    }
}
