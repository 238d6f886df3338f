/*
 * Action-mode callback for the call-log picker that controls the fragment's selectedNumbers list.
 * prepareMenu creates it, select-all and select-none fill or empty it, and onModeDestroyed
 * discards it unless the fragment set selectionChanged. The add item joins the selected numbers
 * and opens the whitelist or blacklist add screen according to numberType.
 */
package com.welrerio.scimitar.blacklist.ui;

import com.welrerio.scimitar.blacklist.ui.item.CallLogData;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.choice.ChoiceModeCallback;
import com.welrerio.scimitarlb.choice.ListLoaderFragment;

import java.util.ArrayList;

public class CallLogActionModeCallback
  extends ChoiceModeCallback
{
  final AddFromCallLogFragment fragment;
  
  public CallLogActionModeCallback(AddFromCallLogFragment fragment, ListLoaderFragment listFragment)
  {
    super(listFragment);
    this.fragment = fragment;
  }
  
  @Override
  public void onModeDestroyed(ActionMode mode)
  {
    // With no selection change, the list is cleared and nulled so the next prepareMenu starts
    // empty; this method does not reset selectionChanged.
    if (!this.fragment.selectionChanged)
    {
      this.fragment.selectedNumbers.clear();
      this.fragment.selectedNumbers = null;
    }
  }
  
  @Override
  public boolean onMenuItemClicked(ActionMode mode, MenuItem menuItem)
  {
    switch (menuItem.getItemId())
    {
    case 2130968766:
      // With nothing selected, the mode just finishes.
      if ((this.fragment.selectedNumbers != null) && (this.fragment.selectedNumbers.size() > 0))
      {
        // Numbers are joined with a trailing ';' each, e.g. ["123","456"] gives "123;456;", and
        // passed with an empty name after the mode finishes.
        StringBuffer buffer = new StringBuffer();
        for (String number : (ArrayList<String>)this.fragment.selectedNumbers) {
          buffer.append(number).append(";");
        }
        mode.finish();
        if (this.fragment.numberType == 2) {
          StartActivityUtils.startAddWhitelistForResult(this.fragment.getActivity(), buffer.toString(), "");
        } else {
          StartActivityUtils.startAddBlacklistForResult(this.fragment.getActivity(), buffer.toString(), "");
        }
      }
      else
      {
        mode.finish();
      }
      break;
    default:
      break;
    }
    // Reports every menu item as handled, including unknown ids.
    return true;
  }
  
  @Override
  public void onSelectAll()
  {
    int count = this.fragment.getListView().getCount();
    for (int i = 0; i < count; i++)
    {
      CallLogData data = (CallLogData)this.fragment.getListView().getItemAtPosition(i);
      // Adds each row's number once and skips numbers already in the list; the rows' checked flags
      // are not changed here.
      if (!this.fragment.selectedNumbers.contains(data.getNumber())) {
        this.fragment.selectedNumbers.add(data.getNumber());
      }
    }
  }
  
  @Override
  public void onSelectNone()
  {
    this.fragment.selectedNumbers.clear();
  }
  
  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu)
  {
    return true;
  }
  
  @Override
  public boolean prepareMenu(ActionMode mode, Menu menu)
  {
    if (this.fragment.selectedNumbers == null) {
      // Created lazily because onModeDestroyed may have set it to null.
      this.fragment.selectedNumbers = new ArrayList();
    }
    mode.setTitle(2131296439);
    mode.getMenuInflater().inflate(2131492874, menu);
    MenuItem addItem = menu.findItem(2130968766);
    if (this.fragment.numberType == 2) {
      addItem.setTitle(2131296566);
    } else {
      addItem.setTitle(2131296565);
    }
    // Returns true only while nothing is selected.
    return this.fragment.selectedNumbers.isEmpty();
  }
}
