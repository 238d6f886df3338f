/*
 * Shows each BlockTypeItem as a CheckedTextView row whose check mark mirrors the bits of the
 * owning activity's groupMask, with the item label formatted into an activity string.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.welrerio.scimitar.blacklist.util.BlockTypeItem;

import java.util.ArrayList;

class BlockTypeAdapter
  extends ArrayAdapter<BlockTypeItem>
{
  final ActivityAddBlacklist blacklistActivity;
  private Context context;
  private ArrayList<BlockTypeItem> items;
  private LayoutInflater inflater;
  private int layoutResId;
  
  public BlockTypeAdapter(ActivityAddBlacklist blacklistActivity, Context context, int layoutResId, int textViewResId, ArrayList<BlockTypeItem> items)
  {
    super(context, layoutResId, textViewResId, items);
    this.blacklistActivity = blacklistActivity;
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.layoutResId = layoutResId;
    this.items = items;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    LinearLayout layout;
    // Reuses the recycled row when given; the layout must have a LinearLayout root that contains a
    // CheckedTextView with id android.R.id.title.
    if (convertView == null) {
      layout = (LinearLayout)this.inflater.inflate(this.layoutResId, parent, false);
    } else {
      layout = (LinearLayout)convertView;
    }
    BlockTypeItem item = this.items.get(position);
    CheckedTextView titleView = (CheckedTextView)layout.findViewById(android.R.id.title);
    // A null item leaves the recycled row's old text and check state.
    if (item != null)
    {
      // Checked when the type shares any bit with the mask, e.g. type 4 with mask 6 gives 4 & 6 =
      // 4, so it is checked; type 1 with mask 6 gives 0, so it is unchecked.
      if ((item.getBlockType() & this.blacklistActivity.groupMask) > 0) {
        titleView.setChecked(true);
      } else {
        titleView.setChecked(false);
      }
      titleView.setText(this.blacklistActivity.getString(2131296374, new Object[] { item.getLabel() }));
    }
    return layout;
  }
}
