package com.welrerio.scimitarlb.pinnedlist;

import android.database.DataSetObserver;

/**
 * Rebuild the section index if the data in the wrapped adapter have changed.
 *
 */
class AdapterDataObserver extends DataSetObserver {
  final AbstractPinnedAdapter adapter;

  AdapterDataObserver(AbstractPinnedAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  /**
   * Both notifications rebuild the section index, so titles and section positions follow the
   * wrapped adapter's contents.
   */
  @Override
  public void onChanged() {
    super.onChanged();
    adapter.rebuild();
  }

  @Override
  public void onInvalidated() {
    super.onInvalidated();
    adapter.rebuild();
  }
}
