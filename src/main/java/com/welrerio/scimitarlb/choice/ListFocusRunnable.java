/*
 * Posted after a ListLoaderFragment binds its ListView, and tells that list it can take focus.
 */
package com.welrerio.scimitarlb.choice;

class ListFocusRunnable implements Runnable {
	final ListLoaderFragment fragment;
	
	ListFocusRunnable(ListLoaderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.listView.focusableViewAvailable(fragment.listView);
	}
}
