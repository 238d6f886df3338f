/*
 * Turns contact cursor rows into ContactData wrapped in PinnedListItem, marking contacts checked
 * when their number is in the fragment's selectedNumbers.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.welrerio.scimitar.blacklist.ui.item.ContactData;
import com.welrerio.scimitarlb.pinnedlist.ListCursorLoader;
import com.welrerio.scimitarlb.pinnedlist.PinnedListItem;

import java.util.ArrayList;

class ContactCursorLoader
  extends ListCursorLoader
{
  final AddFromContactFragment fragment;
  
  ContactCursorLoader(AddFromContactFragment fragment, Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    super(context, uri, projection, selection, selectionArgs, sortOrder);
    this.fragment = fragment;
  }
  
  @Override
  public ArrayList parseCursor(Cursor cursor)
  {
    ArrayList list = new ArrayList();
    if (cursor == null) {
      // A null cursor gives an empty list.
      return list;
    }
    while (cursor.moveToNext())
    {
      ContactData contact = ContactData.fromCursor(this.fragment.getActivity(), cursor, this.fragment.selectedNumbers);
      // The sort key, converted with String.valueOf, is the item's header text; unlike the
      // call-log loader, no duplicates are removed.
      list.add(new PinnedListItem(contact, String.valueOf(contact.getSortKey())));
    }
    return list;
  }
}
