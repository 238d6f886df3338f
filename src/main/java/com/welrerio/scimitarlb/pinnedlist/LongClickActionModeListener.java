/*
 * On a long press, starts the fragment's action mode with the given callback and marks the pressed
 * item checked through that callback.
 */
package com.welrerio.scimitarlb.pinnedlist;

import android.view.View;
import android.widget.AdapterView;

class LongClickActionModeListener implements AdapterView.OnItemLongClickListener {
  private final MultiChoiceModeCallback callback;
  final PinnedHeaderListFragment fragment;

  LongClickActionModeListener(PinnedHeaderListFragment fragment, MultiChoiceModeCallback callback) {
    this.fragment = fragment;
    this.callback = callback;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
    fragment.getSherlockActivity().startActionMode(callback);
    // Check the long-pressed item
    callback.onItemChecked(null, position, id, true);
    // Returning true consumes the long press, so the list does not also treat it as a click.
    return true;
  }
}
