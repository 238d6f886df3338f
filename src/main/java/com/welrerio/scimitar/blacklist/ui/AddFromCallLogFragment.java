/*
 * Lists call-log entries that have a number, newest first, and lets the user tap one entry to open
 * the add screen or tick several entries in a choice mode. onCreateLoader picks its column set
 * from CallLogCompat.useWelrerioCallLog, and CallLogCursorLoader turns the rows into CallLogData,
 * marking a row checked when its number is already in selectedNumbers. selectedNumbers is shared
 * with CallLogActionModeCallback. The callback creates the list when the action mode is prepared
 * and discards it when the mode ends without a selection change, so choice clicks rely on the mode
 * having been prepared first.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welrerio.scimitar.blacklist.databases.CallLogCompat;
import com.welrerio.scimitar.blacklist.ui.item.AddFromCallLogItem;
import com.welrerio.scimitar.blacklist.ui.item.CallLogData;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.choice.ArrayListAdapter;
import com.welrerio.scimitarlb.choice.ListLoaderFragment;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.ArrayList;

public class AddFromCallLogFragment
  extends ListLoaderFragment
{
  private CallLogActionModeCallback actionModeCallback = new CallLogActionModeCallback(this, this);
  /**
   * Read from the launching intent's "numbertype" extra; 2 sends picks to the whitelist add
   * screen, and any other value (default 1) sends them to the blacklist add screen.
   */
  int numberType;
  /**
   * Numbers of the ticked rows; stays null until CallLogActionModeCallback.prepareMenu creates it.
   */
  ArrayList selectedNumbers;
  
  @Override
  public int getEmptyImageId()
  {
    return 2130837652;
  }
  
  @Override
  public int getEmptyTextId()
  {
    return 2131296438;
  }
  
  @Override
  public android.support.v4.content.Loader onCreateLoader(int id, Bundle args)
  {
    // Index 2 is the not-null filter column and index 3 the sort column, so both projection arrays
    // must keep those columns at the same positions.
    String[] projection;
    if (CallLogCompat.useWelrerioCallLog) {
      projection = CallLogData.CUSTOM_PROJECTION;
    } else {
      projection = CallLogData.PROJECTION;
    }
    // Rows whose column 2 is null are dropped, and the rest are sorted descending by column 3.
    return new CallLogCursorLoader(this, getActivity(), CallLogCompat.getCallLogUri(), projection, projection[2] + " IS NOT NULL", null, CommonUtils.toDescOrder(projection[3]));
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    this.numberType = getActivity().getIntent().getIntExtra("numbertype", 1);
    setHasOptionsMenu(true);
    setChoiceCallback(getListView(), this.actionModeCallback);
  }
  
  @Override
  public void onChoiceItemClick(ListView listView, Object clicked, int position, long id)
  {
    try
    {
      AddFromCallLogItem item = null;
      CallLogData data;
      // clicked may be the data object or the row view; for data, the row is found by offsetting
      // from the first visible row, e.g. position 12 with first visible 10 gives child 2.
      if ((clicked instanceof CallLogData))
      {
        data = (CallLogData)clicked;
        item = (AddFromCallLogItem)listView.getChildAt(position - listView.getFirstVisiblePosition());
      }
      else if ((clicked instanceof AddFromCallLogItem))
      {
        item = (AddFromCallLogItem)clicked;
        data = item.getData();
      }
      else
      {
        data = null;
      }
      if (data != null)
      {
        // Toggles the row: a checked row loses its number from the list, an unchecked row gains
        // it, and the view is then rebound to show the new state.
        if (data.isChecked())
        {
          this.selectedNumbers.remove(data.getNumber());
          data.setChecked(false);
        }
        else
        {
          data.setChecked(true);
          this.selectedNumbers.add(data.getNumber());
        }
        item.bind(getActivity(), data, this.inChoiceMode);
        // When every row or no row is selected, selectionChanged is set before the mode is
        // started, so the callback's onModeDestroyed keeps selectedNumbers instead of clearing it.
        if ((getListView().getCount() == this.selectedNumbers.size()) || (this.selectedNumbers.isEmpty()))
        {
          this.selectionChanged = true;
          getSherlockActivity().startActionMode(this.actionModeCallback);
        }
      }
    }
    catch (Exception e)
    {
      // Any failure is logged at info level and the click is ignored.
      Logger.info("ActivityAddFromCallLog", "2." + e.toString(), e);
    }
  }
  
  @Override
  public void onListItemClick(ListView listView, View view, int position, long id)
  {
    CallLogData data;
    try
    {
      // If the adapter item is not a CallLogData, the row view's own data is used; if that also
      // fails, the click is logged and dropped.
      data = (CallLogData)listView.getItemAtPosition(position);
    }
    catch (Exception e)
    {
      try
      {
        data = ((AddFromCallLogItem)view).getData();
      }
      catch (Exception e2)
      {
        Logger.error("ActivityAddFromCallLog", "1.Bad item data", e2);
        return;
      }
    }
    try
    {
      String name;
      // A number with no matching contact is passed on with an empty name.
      if (data.getContact() == null) {
        name = "";
      } else {
        name = data.getContact().getName();
      }
      if (this.numberType == 2)
      {
        StartActivityUtils.startAddWhitelistForResult(getActivity(), data.getNumber(), name);
        return;
      }
      StartActivityUtils.startAddBlacklistForResult(getActivity(), data.getNumber(), name);
    }
    catch (Exception e)
    {
      Logger.error("ActivityAddFromCallLog", "1.Bad item data", e);
    }
  }
  
  @Override
  public ArrayListAdapter createAdapter()
  {
    return new CallLogAdapter(this, getActivity());
  }
}
