/*
 * Turns a long press into choice mode. It starts the action mode with the given callback, toggles
 * the pressed item with no mode passed, and consumes the event by returning true.
 */
package com.welrerio.scimitarlb.choice;

import android.view.View;
import android.widget.AdapterView;

class ListItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final ListLoaderFragment fragment;
	private final ChoiceModeCallback callback;

	ListItemLongClickListener(ListLoaderFragment fragment, ChoiceModeCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.getSherlockActivity().startActionMode(callback);
		callback.onItemToggled(null, position, id, true);

		return true;
	}
}
