/*
 * Posted after a CursorListFragment binds its ListView, and tells that list it can take focus.
 */
package com.welrerio.scimitarlb.choice;

class CursorFocusRunnable implements Runnable {
	final CursorListFragment fragment;
	
	CursorFocusRunnable(CursorListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.listView.focusableViewAvailable(fragment.listView);
	}
}
