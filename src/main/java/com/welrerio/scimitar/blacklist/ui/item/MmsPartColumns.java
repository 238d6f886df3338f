/*
 * Copies one MMS part row from a cursor into plain fields that callers read through getters.
 * fromCursor is the only way the fields get filled, and it reads by column index, so the cursor
 * must use PROJECTION's order. Only the file data path can be changed after reading.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;

/**
 * One MMS part, read from the app's part table or from the system's (same column names).
 */
public class MmsPartColumns
{
	/**
	 * fromCursor reads by position, so reordering these names shifts every field; _id and mid are
	 * listed but never copied.
	 */
	public static final String[] PROJECTION = { "_id", "mid", "chset", "seq", "ct", "name", "cd", "fn", "cl",
			"text", "cid", "_data", "ctt_s", "ctt_t" };

	private int charset;
	private int sequence;
	private String contentType;
	private String name;
	private String contentDisposition;
	private String fileName;
	private String contentLocation;
	private String text;
	private String contentId;
	private String data;
	private int contentTypeStart;
	private String contentTypeType;

	public static MmsPartColumns fromCursor(Context context, Cursor cursor)
	{
		MmsPartColumns part = new MmsPartColumns();
		// Reading starts at index 2 because indexes 0 and 1 are skipped; chset at 2 fills charset,
		// ctt_t at 13 fills contentTypeType.
		part.charset = cursor.getInt(2);
		part.sequence = cursor.getInt(3);
		part.contentType = cursor.getString(4);
		part.name = cursor.getString(5);
		part.contentDisposition = cursor.getString(6);
		part.fileName = cursor.getString(7);
		part.contentLocation = cursor.getString(8);
		part.text = cursor.getString(9);
		part.contentId = cursor.getString(10);
		part.data = cursor.getString(11);
		// ctt_s is read as an int and ctt_t as text, matching the types the getters return.
		part.contentTypeStart = cursor.getInt(12);
		part.contentTypeType = cursor.getString(13);
		return part;
	}

	public int getCharset()
	{
		return charset;
	}

	public int getSequence()
	{
		return sequence;
	}

	public String getContentType()
	{
		return contentType;
	}

	public String getName()
	{
		return name;
	}

	public String getContentDisposition()
	{
		return contentDisposition;
	}

	public String getFileName()
	{
		return fileName;
	}

	public String getContentLocation()
	{
		return contentLocation;
	}

	public String getText()
	{
		return text;
	}

	public String getContentId()
	{
		return contentId;
	}

	public String getData()
	{
		return data;
	}

	/**
	 * The data path is the only field with a setter, so it can be repointed after the part is
	 * read.
	 */
	public void setData(String data)
	{
		this.data = data;
	}

	public int getContentTypeStart()
	{
		return contentTypeStart;
	}

	public String getContentTypeType()
	{
		return contentTypeType;
	}
}
