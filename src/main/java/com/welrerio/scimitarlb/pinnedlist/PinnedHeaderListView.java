/*
 * Draws one extra header view over the list. onMeasure sizes it, onLayout places it at the top and
 * refreshes it, and dispatchDraw paints it after the rows so it sits above them. The header state
 * comes from the adapter's getHeaderState for the first visible position. The adapter also fills
 * in the header's content, and its onScroll calls updatePinnedHeader. The adapter set here must
 * implement PinnedHeaderAdapter and must be set before the header view is laid out.
 */
package com.welrerio.scimitarlb.pinnedlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/*
 * ListView that draws a pinned header for the section of the first visible item.
 * The adapter set on it must implement {@link PinnedHeaderAdapter}.
 */
public class PinnedHeaderListView extends ListView {

  private PinnedHeaderAdapter adapter;
  private View pinnedHeaderView;
  private boolean headerVisible;
  private int headerWidth;
  private int headerHeight;

  public PinnedHeaderListView(final Context context) {
    super(context);
  }

  public PinnedHeaderListView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public PinnedHeaderListView(final Context context, final AttributeSet attributeSet, final int defStyle) {
    super(context, attributeSet, defStyle);
  }

  public void updatePinnedHeader(int firstVisibleItem) {
    if (pinnedHeaderView == null)
      return;
    int section = firstVisibleItem;
    // The first visible position is passed unchanged; the adapter maps it to a section.
    int state = adapter.getHeaderState(section);

    switch (state) {
      case PinnedHeaderAdapter.PINNED_HEADER_GONE:
        headerVisible = false;
        break;

      case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
        adapter.configurePinnedHeader(pinnedHeaderView, section, 255);
        // Lays the header out again only when it has moved off the top.
        if (pinnedHeaderView.getTop() != 0) {
          pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
        }
        headerVisible = true;
        break;

      case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
        View firstView = getChildAt(0);
        int bottom = firstView.getBottom();
        int headerHeight = pinnedHeaderView.getHeight();
        int y;
        int alpha;
        // When the first row's bottom rises above the header height, the header slides up and
        // fades: a bottom of 30 and a height of 50 give y of -20 and alpha of 255 * 30 / 50 = 153.
        if (bottom < headerHeight) {
          y = (bottom - headerHeight);
          alpha = 255 * (headerHeight + y) / headerHeight;
        } else {
          y = 0;
          alpha = 255;
        }
        adapter.configurePinnedHeader(pinnedHeaderView, section, alpha);
        if (pinnedHeaderView.getTop() != y) {
          pinnedHeaderView.layout(0, y, headerWidth, this.headerHeight + y);
        }
        headerVisible = true;
        break;
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (headerVisible) {
      drawChild(canvas, pinnedHeaderView, getDrawingTime());
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (pinnedHeaderView != null) {
      pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
      updatePinnedHeader(getFirstVisiblePosition());
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (pinnedHeaderView != null) {
      measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
      headerWidth = pinnedHeaderView.getMeasuredWidth();
      headerHeight = pinnedHeaderView.getMeasuredHeight();
    }

  }

  @Override
  public void setAdapter(ListAdapter adapter) {
    super.setAdapter(adapter);
    this.adapter = (PinnedHeaderAdapter) adapter;
  }

  public void setPinnedHeaderView(View view) {
    pinnedHeaderView = view;

    // Disable vertical fading when the pinned header is present
    if (pinnedHeaderView != null) {
      setFadingEdgeLength(0);
    }
    // Triggers onMeasure and onLayout so the new header is sized and placed.
    requestLayout();
  }
}
