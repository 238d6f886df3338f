/*
 * Creates call-log rows by inflation and binds CallLogData into AddFromCallLogItem views, passing
 * the fragment's inChoiceMode so rows reflect choice mode.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welrerio.scimitar.blacklist.ui.item.AddFromCallLogItem;
import com.welrerio.scimitar.blacklist.ui.item.CallLogData;
import com.welrerio.scimitarlb.choice.ArrayListAdapter;
import com.welrerio.scimitarlb.util.Logger;

public class CallLogAdapter
  extends ArrayListAdapter
{
  final AddFromCallLogFragment fragment;
  
  public CallLogAdapter(AddFromCallLogFragment fragment, Context context)
  {
    super(context);
    this.fragment = fragment;
  }
  
  @Override
  protected void bindView(View view, Context context, Object value)
  {
    if (((view instanceof AddFromCallLogItem)) && ((value instanceof CallLogData)))
    {
      AddFromCallLogItem item = (AddFromCallLogItem)view;
      CallLogData data = (CallLogData)value;
      // Entries without a contact are left unbound, so the view keeps whatever it showed before.
      if (data.getContact() != null) {
        item.bind(context, data, this.fragment.inChoiceMode);
      }
      return;
    }
    // Any other view and value pair is only logged.
    Logger.error("ActivityAddFromCallLog", "Unexcepted bound view: " + view);
  }
  
  @Override
  protected View newView(Context context, int position, ViewGroup parent)
  {
    return this.inflater.inflate(2130903081, null);
  }
}
