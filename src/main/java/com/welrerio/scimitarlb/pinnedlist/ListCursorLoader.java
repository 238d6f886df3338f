package com.welrerio.scimitarlb.pinnedlist;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import java.util.ArrayList;

/**
 * Generic list cursor loader, only need to override parseCursor function which
 * parses a specific type Cursor to an ArrayList
 * 
 */
public abstract class ListCursorLoader extends CursorLoader {

  /**
   * Result of the last parseCursor call; null until the first background load has run.
   */
  ArrayList items;

  public ListCursorLoader(Context context, Uri uri, String[] projection,
      String selection, String[] selectionArgs, String sortOrder) {
    super(context, uri, projection, selection, selectionArgs, sortOrder);
  }

  /**
   * Parse the cursor returned by loadInBackground into the list of items
   * to display.
   */
  public abstract ArrayList parseCursor(Cursor cursor);

  @Override
  public Cursor loadInBackground() {
    // Items are parsed on the loader's background thread and read later through getItems. The
    // cursor is still returned so the loader manages it as usual.
    Cursor cursor = super.loadInBackground();
    items = parseCursor(cursor);
    return cursor;
  }

  public ArrayList getItems() {
    return items;
  }

}
