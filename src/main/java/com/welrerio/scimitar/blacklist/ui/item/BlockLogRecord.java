/*
 * Holds one MMS header row: fromCursor copies fifteen columns by index into fields, then resolves
 * details for the number in column 2. The getters return those copies, and nothing in the class
 * changes them after construction.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;

import com.welrerio.scimitar.blacklist.util.NumberInfo;

/**
 * One MMS, read from the app's mms table or from the system's (which has no number column, so
 * its callers put the number in column 2).
 */
public class BlockLogRecord
{
	/**
	 * Positions matter more than names: fromCursor reads index 0 as the id through index 14 as the
	 * status, so a query must list its columns in exactly this order; for example, msg_box at
	 * index 1 becomes msgBox, and m_size at index 11 is read as a long.
	 */
	public static final String[] PROJECTION = { "_id", "msg_box", "number", "date", "sub", "sub_cs", "read",
			"m_type", "v", "exp", "ct_l", "m_size", "m_cls", "tr_id", "st" };

	private long id;
	private int msgBox;
	private String number;
	private long date;
	private String subject;
	private int subjectCharset;
	private int read;
	private int messageType;
	private int mmsVersion;
	private long expiry;
	private String contentLocation;
	private long messageSize;
	private String messageClass;
	private String transactionId;
	private int status;
	private NumberInfo numberInfo;

	public static BlockLogRecord fromCursor(Context context, Cursor cursor)
	{
		BlockLogRecord record = new BlockLogRecord();
		record.id = cursor.getLong(0);
		record.msgBox = cursor.getInt(1);
		record.number = cursor.getString(2);
		record.date = cursor.getLong(3);
		record.subject = cursor.getString(4);
		record.subjectCharset = cursor.getInt(5);
		record.read = cursor.getInt(6);
		record.messageType = cursor.getInt(7);
		record.mmsVersion = cursor.getInt(8);
		record.expiry = cursor.getLong(9);
		record.contentLocation = cursor.getString(10);
		record.messageSize = cursor.getLong(11);
		record.messageClass = cursor.getString(12);
		record.transactionId = cursor.getString(13);
		record.status = cursor.getInt(14);
		// The lookup runs once, while the record is built, so the number details reflect their
		// state at read time rather than at display time.
		record.numberInfo = NumberInfo.lookup(record.number, false);
		return record;
	}

	public long getId()
	{
		return id;
	}

	public int getMsgBox()
	{
		return msgBox;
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

	public int getSubjectCharset()
	{
		return subjectCharset;
	}

	public int getRead()
	{
		return read;
	}

	public int getMessageType()
	{
		return messageType;
	}

	public int getMmsVersion()
	{
		return mmsVersion;
	}

	public long getExpiry()
	{
		return expiry;
	}

	public String getContentLocation()
	{
		return contentLocation;
	}

	public long getMessageSize()
	{
		return messageSize;
	}

	public String getMessageClass()
	{
		return messageClass;
	}

	public String getTransactionId()
	{
		return transactionId;
	}

	public int getStatus()
	{
		return status;
	}

	public NumberInfo getNumberInfo()
	{
		return numberInfo;
	}
}
