/*
 * Posted by the fragment to tell its list view that it can take focus.
 */
package com.welrerio.scimitarlb.pinnedlist;

final class FocusRunnable implements Runnable {
  final PinnedHeaderListFragment fragment;

  FocusRunnable(PinnedHeaderListFragment fragment) {
    this.fragment = fragment;
  }

  public void run() {
    fragment.listView.focusableViewAvailable(fragment.listView);
  }
}
