/*
 * Snapshot of one SMS row: fromCursor reads the columns by position into fields, then looks up
 * details for the sender address, and the getters return those copied values.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;

import com.welrerio.scimitar.blacklist.util.NumberInfo;

/**
 * One SMS, read from the app's sms table or from the system's (same column names).
 */
public class AddressRecord
{
	/**
	 * The order of this array is the contract with fromCursor: index 0 is _id, 2 is address and 6
	 * is read, so a cursor queried with another column order fills the wrong fields.
	 */
	public static final String[] PROJECTION = { "_id", "type", "address", "date", "body", "subject", "read" };

	private long id;
	private int type;
	private String address;
	private long date;
	private String body;
	private String subject;
	private int read;
	private NumberInfo numberInfo;

	public static AddressRecord fromCursor(Context context, Cursor cursor)
	{
		AddressRecord record = new AddressRecord();
		record.id = cursor.getLong(0);
		record.type = cursor.getInt(1);
		record.address = cursor.getString(2);
		record.date = cursor.getLong(3);
		record.body = cursor.getString(4);
		record.subject = cursor.getString(5);
		record.read = cursor.getInt(6);
		record.numberInfo = NumberInfo.lookup(record.address, false);
		return record;
	}

	public long getId()
	{
		return id;
	}

	public int getType()
	{
		return type;
	}

	public String getAddress()
	{
		return address;
	}

	public long getDate()
	{
		return date;
	}

	public String getBody()
	{
		return body;
	}

	public String getSubject()
	{
		return subject;
	}

	public int getRead()
	{
		return read;
	}

	public NumberInfo getNumberInfo()
	{
		return numberInfo;
	}
}
