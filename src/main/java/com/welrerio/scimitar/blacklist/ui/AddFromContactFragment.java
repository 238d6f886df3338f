/*
 * Lists phone contacts that have a number, sorted by column 3 of ContactData.PROJECTION, in a
 * pinned-header list, and works like the call-log picker. A tap opens the whitelist or blacklist
 * add screen, and the multi-choice mode ticks numbers. ContactCursorLoader wraps each ContactData
 * in a PinnedListItem and pre-checks the contacts whose number is in selectedNumbers.
 * AddFromContactActionCallback shares that list and the selectionChanged flag with this fragment.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.os.Bundle;
import android.view.View;

import com.welrerio.scimitar.blacklist.databases.ContactUris;
import com.welrerio.scimitar.blacklist.ui.item.AddFromContactItem;
import com.welrerio.scimitar.blacklist.ui.item.ContactData;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.pinnedlist.AbstractPinnedAdapter;
import com.welrerio.scimitarlb.pinnedlist.ItemListAdapter;
import com.welrerio.scimitarlb.pinnedlist.PinnedHeaderListFragment;
import com.welrerio.scimitarlb.pinnedlist.PinnedHeaderListView;
import com.welrerio.scimitarlb.pinnedlist.PinnedListItem;
import com.welrerio.scimitarlb.util.Logger;

import java.util.ArrayList;

public class AddFromContactFragment
  extends PinnedHeaderListFragment
{
  private AddFromContactActionCallback actionModeCallback = new AddFromContactActionCallback(this, this);
  /**
   * Taken from the intent's "numbertype" extra; 2 means whitelist and anything else (default 1)
   * means blacklist.
   */
  int numberType;
  /**
   * Numbers of the ticked contacts, shared with the loader and the action callback.
   */
  ArrayList<String> selectedNumbers;
  
  @Override
  public AbstractPinnedAdapter createAdapter(ItemListAdapter itemListAdapter)
  {
    return new AddFromContactAdapter(this, getActivity(), itemListAdapter);
  }
  
  @Override
  public int getEmptyImageResId()
  {
    return 2130837653;
  }
  
  @Override
  public int getEmptyTextId()
  {
    return 2131296441;
  }
  
  @Override
  public android.support.v4.content.Loader onCreateLoader(int id, Bundle args)
  {
    // Keeps only rows whose column 1 is not null and orders them ascending by column 3.
    return new ContactCursorLoader(this, getActivity(), ContactUris.phoneUri, ContactData.PROJECTION, ContactData.PROJECTION[1] + " IS NOT NULL", null, ContactData.PROJECTION[3]);
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    this.numberType = getActivity().getIntent().getIntExtra("numbertype", 1);
    setHasOptionsMenu(true);
    setMultiChoiceCallback(getPinnedListView(), this.actionModeCallback);
  }
  
  @Override
  public void onChoiceItemClick(PinnedHeaderListView listView, Object clicked, int position, long id)
  {
    try
    {
      AddFromContactItem item = null;
      ContactData data;
      // Adapter items are PinnedListItem wrappers, so the ContactData is taken from its data
      // field; the row view is the child at position minus the first visible position.
      if ((clicked instanceof PinnedListItem))
      {
        data = (ContactData)((PinnedListItem)clicked).data;
        item = (AddFromContactItem)listView.getChildAt(position - listView.getFirstVisiblePosition());
      }
      else if ((clicked instanceof AddFromContactItem))
      {
        item = (AddFromContactItem)clicked;
        data = item.getData();
      }
      else
      {
        data = null;
      }
      if (data != null)
      {
        // A checked contact loses its number from the selection and an unchecked one gains it; the
        // row is rebound afterwards.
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
        // Restarts the action mode once all rows or none are selected, with selectionChanged set
        // first so the shared selection is not discarded on destroy.
        if ((getPinnedListView().getCount() == this.selectedNumbers.size()) || (this.selectedNumbers.isEmpty()))
        {
          this.selectionChanged = true;
          getSherlockActivity().startActionMode(this.actionModeCallback);
        }
      }
    }
    catch (Exception e)
    {
      Logger.info("ActivityAddFromContact", "2." + e.toString(), e);
    }
  }
  
  @Override
  public void onPlainItemClick(PinnedHeaderListView listView, View view, int position, long id)
  {
    try
    {
      ContactData data;
      try
      {
        // Falls back to the clicked view's data when the adapter item is not a PinnedListItem
        // holding ContactData.
        data = (ContactData)((PinnedListItem)listView.getItemAtPosition(position)).data;
      }
      catch (Exception e)
      {
        data = ((AddFromContactItem)view).getData();
      }
      String name;
      // A missing contact gives an empty name.
      if (data.getContact() == null) {
        name = "";
      } else {
        name = data.getContact().getName();
      }
      if (this.numberType == 2) {
        StartActivityUtils.startAddWhitelistForResult(getActivity(), data.getNumber(), name);
      } else {
        StartActivityUtils.startAddBlacklistForResult(getActivity(), data.getNumber(), name);
      }
    }
    catch (ClassCastException e)
    {
      Logger.error("ActivityAddFromContact", "1.Bad item data", e);
    }
  }
}
