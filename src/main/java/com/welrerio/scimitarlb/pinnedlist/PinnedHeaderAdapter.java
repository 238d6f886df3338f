package com.welrerio.scimitarlb.pinnedlist;

import android.view.View;

public interface PinnedHeaderAdapter {

  /**
   * Return values of getHeaderState, read by PinnedHeaderListView.updatePinnedHeader: gone hides
   * the header, visible pins it at the top, pushed up lets the next row slide it out while it
   * fades.
   */
  int PINNED_HEADER_GONE = 0;
  int PINNED_HEADER_VISIBLE = 1;
  int PINNED_HEADER_PUSHED_UP = 2;

  /**
   * Computes the desired state of the pinned header for the given position of
   * the first visible list item. Allowed return values are
   * {@link #PINNED_HEADER_GONE}, {@link #PINNED_HEADER_VISIBLE} or
   * {@link #PINNED_HEADER_PUSHED_UP}.
   */
  int getHeaderState(int position);

  /**
   * Configures the pinned header view to match the first visible list item.
   *
   * @param header the pinned header view.
   * @param position position of the first visible list item.
   * @param alpha fading of the header view, between 0 and 255.
   */
  void configurePinnedHeader(View header, int position, int alpha);
}
