/*
 * Posted by ExpandableListFragment once it has found its list, and tells the list that it can take
 * focus.
 */
package com.welrerio.scimitarlb.expandable;

class FocusRunnable implements Runnable {

    final ExpandableListFragment fragment;

    FocusRunnable(ExpandableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.focusableViewAvailable(fragment.listView);
    }
}
