/*
 * Routes each list item click to the fragment, picking the choice-mode or plain handler by its
 * inChoiceMode flag, so one listener serves both modes.
 */
package com.welrerio.scimitarlb.pinnedlist;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickHandler implements AdapterView.OnItemClickListener {
  final PinnedHeaderListFragment fragment;

  ItemClickHandler(PinnedHeaderListFragment fragment) {
    this.fragment = fragment;
  }

  public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    if (fragment.inChoiceMode)
      fragment.onChoiceItemClick((PinnedHeaderListView)parent, v, position, id);
    else
      fragment.onPlainItemClick((PinnedHeaderListView) parent, v, position, id);
  }
}
