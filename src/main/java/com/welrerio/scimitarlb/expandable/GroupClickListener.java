/*
 * Handles group taps: in action mode it hands them to onGroupClickedInActionMode, otherwise it
 * toggles the tapped group while keeping one expanded, records it in expandedGroup and calls
 * onGroupClicked.
 */
package com.welrerio.scimitarlb.expandable;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ExpandableListFragment fragment;

    GroupClickListener(ExpandableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int gpos, long id) {
        if (fragment.inActionMode) {
            fragment.onGroupClickedInActionMode(parent, v, gpos, id);
        } else {
            // Keep at most one group expanded at a time
            if (fragment.expandedGroup != gpos && parent.isGroupExpanded(fragment.expandedGroup)) {
                parent.collapseGroup(fragment.expandedGroup);
            }
            // With group 2 open, tapping 2 collapses it, while tapping 4 collapses 2 and expands
            // 4.
            if (parent.isGroupExpanded(gpos)) {
                parent.collapseGroup(gpos);
            } else {
                parent.expandGroup(gpos);
                fragment.expandedGroup = gpos;
            }
            fragment.onGroupClicked(parent, v, gpos, id);
        }
        // Returning true stops the list's own expand and collapse, so only the steps above take
        // effect.
        return true;
    }
}
