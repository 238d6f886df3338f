package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;

/**
 * One row of a number's details: a blocked call (type 0 blocked, 1 intercepted) or message, in
 * the columns of BlockMessageItem.
 */
public class BlacklistDetailsData extends BlockMessageItem
{
	public static final String[] CALL_LOG_COLUMNS = { "_id", "blog_type", "number", "date", "NULL AS sub",
			"0 AS sub_cs", "NULL AS body", "0 AS m_type" };

	public static BlacklistDetailsData fromCursor(Context context, Cursor cursor)
	{
		BlacklistDetailsData data = new BlacklistDetailsData();
		data.read(cursor);
		return data;
	}
}
