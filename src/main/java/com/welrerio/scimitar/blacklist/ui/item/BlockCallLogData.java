package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;

import com.welrerio.scimitar.blacklist.util.NumberInfo;

import java.util.ArrayList;

/**
 * One row of the blocked-call list, with the details of its number.
 */
public class BlockCallLogData extends CallLogEntry
{
	public static final String[] PROJECTION = getProjection(true);

	private NumberInfo numberInfo;
	private boolean selected;

	/**
	 * The row is selected when its id is in selectedIds.
	 */
	public static BlockCallLogData fromCursor(Context context, Cursor cursor, ArrayList selectedIds)
	{
		BlockCallLogData data = new BlockCallLogData();
		data.read(cursor);
		data.numberInfo = NumberInfo.lookup(data.getNumber(), false);
		data.selected = selectedIds != null && selectedIds.contains(data.getId());
		return data;
	}

	public NumberInfo getNumberInfo()
	{
		return numberInfo;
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
