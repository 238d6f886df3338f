/*
 * Builds the call-log list for AddFromCallLogFragment from a cursor, converting each row to
 * CallLogData and checking it when its number is in the fragment's current selectedNumbers.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.welrerio.scimitar.blacklist.databases.CallLogCompat;
import com.welrerio.scimitar.blacklist.ui.item.CallLogData;
import com.welrerio.scimitarlb.choice.ArrayListCursorLoader;

import java.util.ArrayList;

class CallLogCursorLoader
  extends ArrayListCursorLoader
{
  final AddFromCallLogFragment fragment;
  
  CallLogCursorLoader(AddFromCallLogFragment fragment, Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    super(context, uri, projection, selection, selectionArgs, sortOrder);
    this.fragment = fragment;
  }
  
  @Override
  public ArrayList buildData(Context context, Cursor cursor)
  {
    ArrayList list = new ArrayList();
    // A null cursor yields an empty list.
    if (cursor == null) {
      return list;
    }
    while (cursor.moveToNext())
    {
      CallLogData data = CallLogData.fromCursor(this.fragment.getActivity(), cursor, CallLogCompat.useWelrerioCallLog, this.fragment.selectedNumbers);
      // Drops repeated entries by list.contains, which relies on CallLogData.equals and scans the
      // whole list, so n rows cost up to n² comparisons.
      if (!list.contains(data)) {
        list.add(data);
      }
    }
    return list;
  }
}
