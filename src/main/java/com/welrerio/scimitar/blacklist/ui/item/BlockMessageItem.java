/*
 * One row of the blocked-message list, filled by read from a cursor whose columns follow
 * PROJECTION or MMS_COLUMNS. create adds the selection flag, and toRow writes the fields back in
 * the same eight-column order.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;

import com.welrerio.scimitar.blacklist.util.NumberInfo;

import java.util.HashMap;

/**
 * One blocked SMS (kind 2, WAP push 3) or MMS (kind 4) of the smsmms list: the sms columns of
 * PROJECTION and the mms columns of MMS_COLUMNS give the same rows.
 */
public class BlockMessageItem
{
	/**
	 * Columns the sms table lacks are filled with constants, with charset and message type as 0,
	 * so both arrays keep eight columns at the same positions.
	 */
	public static final String[] PROJECTION = { "_id", "blog_type", "address", "date", "subject", "0 AS sub_cs",
			"body", "0 AS m_type" };

	public static final String[] MMS_COLUMNS = { "_id", "blog_type", "number", "date", "sub", "sub_cs", "bodytext",
			"m_type" };

	private long id;
	private int type;
	private String number;
	private long date;
	private String subject;
	private int charset;
	private String body;
	private int messageType;
	private NumberInfo numberInfo;
	private boolean selected;

	/**
	 * The row is selected when its id is a key of selectedIds.
	 */
	public static BlockMessageItem create(Context context, Cursor cursor, HashMap selectedIds)
	{
		BlockMessageItem item = new BlockMessageItem();
		item.read(cursor);
		// The key lookup uses the id boxed as a Long, so a map keyed by Integer ids would never
		// match.
		item.selected = selectedIds != null && selectedIds.containsKey(item.id);
		return item;
	}

	/**
	 * Package-private so that subclasses reading the same column layout can reuse it; the number
	 * lookup runs last because it needs the number from column 2.
	 */
	void read(Cursor cursor)
	{
		id = cursor.getLong(0);
		type = cursor.getInt(1);
		number = cursor.getString(2);
		date = cursor.getLong(3);
		subject = cursor.getString(4);
		charset = cursor.getInt(5);
		body = cursor.getString(6);
		messageType = cursor.getInt(7);
		numberInfo = NumberInfo.lookup(number, false);
	}

	public Object[] toRow()
	{
		return new Object[] { id, type, number, date, subject, charset, body, messageType };
	}

	public long getId()
	{
		return id;
	}

	public int getType()
	{
		return type;
	}

	public String getNumber()
	{
		return number;
	}

	public long getDate()
	{
		return date;
	}

	public String getSubject()
	{
		return subject;
	}

	public int getCharset()
	{
		return charset;
	}

	public String getBody()
	{
		return body;
	}

	public int getMessageType()
	{
		return messageType;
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
