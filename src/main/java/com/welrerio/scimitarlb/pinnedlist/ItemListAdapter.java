package com.welrerio.scimitarlb.pinnedlist;

import android.content.Context;
import android.os.Build;
import android.widget.ArrayAdapter;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.util.ArrayList;

/**
 * Subclass of ArrayAdapter which is used for pinned header list view for item list
 *
 */
public class ItemListAdapter extends ArrayAdapter {

  public ItemListAdapter(Context context) {
    // AbstractPinnedAdapter builds its own rows, so this adapter serves mainly as the item store.
    super(context, R.layout.pinnedheader_listview_title);
  }

  public void replaceItems(ArrayList items) {
    // With notify-on-change on, clear notifies observers, so the pinned adapter rebuilds before
    // the new items arrive. Null items leave it empty.
    clear();

      if (items != null) {
        // Below API 11 ArrayAdapter has no addAll, so items are added one by one with
        // notifications off and one notifyDataSetChanged at the end, which turns notify-on-change
        // back on. Items must be PinnedListItem instances.
        if (CommonUtils.getSdkVersion() < Build.VERSION_CODES.HONEYCOMB) {
          synchronized (new Integer(0)) {
            setNotifyOnChange(false);
            for(PinnedListItem item: (ArrayList<PinnedListItem>) items) {
              add(item);
            }
            notifyDataSetChanged();
          }
        } else {
          addAll(items);
        }
      }

  }



  @Override
  public int getCount() {
    return super.getCount();
  }
}
