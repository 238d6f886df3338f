package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;

import com.welrerio.scimitar.blacklist.util.NumberInfo;

import java.util.HashMap;

/**
 * One row of the blacklist table: a blacklist (n_type 1) or whitelist (n_type 2) number.
 */
public class BlacklistItem
{
	public static final String[] PROJECTION = { "_id", "type", "number", "date", "note", "n_type", "n_set" };

	private long id;
	private int blockType;
	private String number;
	private long date;
	private String name;
	private int numberType;
	private int flagMask;
	private NumberInfo numberInfo;
	private boolean selected;

	/**
	 * The row is selected when its id is a key of selectedItems.
	 */
	public static BlacklistItem fromCursor(Context context, Cursor cursor, HashMap selectedItems)
	{
		BlacklistItem item = new BlacklistItem();
		item.id = cursor.getLong(0);
		item.blockType = cursor.getInt(1);
		item.number = cursor.getString(2);
		item.date = cursor.getLong(3);
		item.name = cursor.getString(4);
		item.numberType = cursor.getInt(5);
		item.flagMask = cursor.getInt(6);
		item.numberInfo = NumberInfo.lookup(item.number, false);
		item.selected = selectedItems != null && selectedItems.containsKey(item.id);
		return item;
	}

	public Object[] toRow()
	{
		return new Object[] { id, blockType, number, date, name, numberType, flagMask };
	}

	/**
	 * After the row was saved, the cached number details are out of date.
	 */
	public void invalidate()
	{
		NumberInfo.invalidateCache();
	}

	public long getId()
	{
		return id;
	}

	public int getBlockType()
	{
		return blockType;
	}

	public String getNumber()
	{
		return number;
	}

	public String getName()
	{
		return name;
	}

	public int getNumberType()
	{
		return numberType;
	}

	public int getFlagMask()
	{
		return flagMask;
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
