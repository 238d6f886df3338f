package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;

import com.welrerio.scimitar.blacklist.databases.CallLogCompat;
import com.welrerio.scimitar.blacklist.util.NumberInfo;

import java.util.ArrayList;

/**
 * One call of the phone's call log in the add-from-call-log list; calls of one number are equal.
 */
public class CallLogData
{
	public static final String[] PROJECTION = { "_id", "type", "number", "date" };

	/**
	 * The vendor call log keeps its own call type.
	 */
	public static final String[] CUSTOM_PROJECTION = { "_id", CallLogCompat.CALL_TYPE_COLUMN, "number", "date" };

	private int type;
	private String number;
	private long date;
	private NumberInfo contact;
	private boolean checked;

	/**
	 * The row is checked when its number is in selectedNumbers.
	 */
	public static CallLogData fromCursor(Context context, Cursor cursor, boolean useCustomCallLog,
			ArrayList selectedNumbers)
	{
		CallLogData data = new CallLogData();
		data.type = cursor.getInt(1);
		data.number = cursor.getString(2);
		data.date = cursor.getLong(3);
		data.contact = NumberInfo.lookup(data.number, false);
		data.checked = selectedNumbers != null && selectedNumbers.contains(data.number);
		return data;
	}

	@Override
	public boolean equals(Object o)
	{
		return (o instanceof CallLogData) && String.valueOf(number).equals(((CallLogData) o).number);
	}

	@Override
	public int hashCode()
	{
		return String.valueOf(number).hashCode();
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

	public NumberInfo getContact()
	{
		return contact;
	}

	public boolean isChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}
}
