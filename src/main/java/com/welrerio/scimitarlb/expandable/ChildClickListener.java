/*
 * Forwards each child tap of an expandable list to the fragment's onChildClicked and returns true,
 * marking the tap as handled.
 */
package com.welrerio.scimitarlb.expandable;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener {

    final ExpandableListFragment fragment;

    ChildClickListener(ExpandableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView eParent, View v, int gpos, int cpos, long id) {
        fragment.onChildClicked(eParent, v, gpos, cpos, id);
        return true;
    }
}
