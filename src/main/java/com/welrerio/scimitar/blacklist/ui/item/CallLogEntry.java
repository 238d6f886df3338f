package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;

import com.welrerio.scimitar.blacklist.databases.CallLogCompat;

/**
 * One call of the blocked-call table or of the system call log, in the same column order.
 */
public class CallLogEntry
{
	private static final String[] BLOCKED_PROJECTION = { "_id", "type", "number", "date", "duration", "is_read",
			"blog_type" };

	private static final String[] SYSTEM_PROJECTION = { "_id", "type", "number", "date", "duration", "is_read" };

	private static final String[] VENDOR_PROJECTION = { "_id", "type", "number", "date", "duration", "is_read",
			CallLogCompat.CALL_TYPE_COLUMN };

	private long id;
	private int type;
	private String number;
	private long date;
	private long duration;
	private int isRead;
	private int logType;

	/**
	 * blockedTable: the app's calllog table; otherwise the system call log, with the vendor
	 * call_type as the log type when that log is in use.
	 */
	public static String[] getProjection(boolean blockedTable)
	{
		if (blockedTable)
			return BLOCKED_PROJECTION;
		return CallLogCompat.useWelrerioCallLog ? VENDOR_PROJECTION : SYSTEM_PROJECTION;
	}

	public static CallLogEntry fromCursor(Context context, Cursor cursor)
	{
		CallLogEntry entry = new CallLogEntry();
		entry.read(cursor);
		return entry;
	}

	void read(Cursor cursor)
	{
		id = cursor.getLong(0);
		type = cursor.getInt(1);
		number = cursor.getString(2);
		date = cursor.getLong(3);
		duration = cursor.getLong(4);
		isRead = cursor.getInt(5);
		logType = cursor.getColumnCount() > 6 ? cursor.getInt(6) : 0;
	}

	public Object[] toRow()
	{
		return new Object[] { id, type, number, date, duration, isRead, logType };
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

	public long getDuration()
	{
		return duration;
	}

	public int getIsRead()
	{
		return isRead;
	}

	public int getLogType()
	{
		return logType;
	}
}
