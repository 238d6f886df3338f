/*
 * Holds one keyword-table row read from a cursor and can give it back as an array of values. A
 * per-row selected flag is kept beside the table fields for list selection.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;

/**
 * One row of the keyword table.
 */
public class KeywordItem
{
	/**
	 * The column order here fixes the indexes that create reads, 0 to 6, so a cursor must be
	 * queried with this projection.
	 */
	public static final String[] PROJECTION = { "_id", "type", "keyword", "date", "note", "n_type", "n_set" };

	private long id;
	private int type;
	private String keyword;
	private long date;
	private String note;
	private int keywordType;
	private int flags;
	private boolean selected;

	/**
	 * The row is selected when its id is a key of selectedIds.
	 */
	public static KeywordItem create(Context context, Cursor cursor, HashMap selectedIds)
	{
		KeywordItem item = new KeywordItem();
		item.id = cursor.getLong(0);
		item.type = cursor.getInt(1);
		item.keyword = cursor.getString(2);
		item.date = cursor.getLong(3);
		item.note = cursor.getString(4);
		item.keywordType = cursor.getInt(5);
		item.flags = cursor.getInt(6);
		// The id is boxed to a Long for the lookup; a null map means no row starts selected.
		item.selected = selectedIds != null && selectedIds.containsKey(item.id);
		return item;
	}

	/**
	 * Values come back in PROJECTION order, so the array is a row that create can read back; the
	 * selected flag is not part of it.
	 */
	public Object[] toRow()
	{
		return new Object[] { id, type, keyword, date, note, keywordType, flags };
	}

	public long getId()
	{
		return id;
	}

	public String getKeyword()
	{
		return keyword;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
}
