/*
 * Call log helpers over the content resolver: deletes by id, number or selection, inserts built
 * from a CallLogEntry, and SDK-dependent handling of the read flag. Two URIs are in use.
 * CallLogUris.callLogUri serves most deletes and plain inserts, while CallLogCompat.getCallLogUri
 * serves insertCallLogItem and deleteCallLogById. On SDK 14 and later the is_read column is read
 * and written; below that, the read flag is treated as 1.
 */
package com.welrerio.scimitar.blacklist.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.welrerio.scimitar.blacklist.databases.CallLogCompat;
import com.welrerio.scimitar.blacklist.databases.CallLogUris;
import com.welrerio.scimitar.blacklist.ui.item.CallLogEntry;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.DateTimeUtils;

public class CallLogHelper {

	/**
	 * The id goes into the URI; the selection narrows it further and may be null.
	 */
	public static final int deleteCallLogWithSelection(Context context,
			long id, String selection) {
		return context.getContentResolver().delete(
				CallLogUris.callLogUriWithId(id), selection, null);
	}

	/**
	 * Matches with PHONE_NUMBERS_EQUAL, so differently formatted copies of the same number are
	 * removed too.
	 */
	public static final int deleteCallLogsByNumber(Context context,
			String number) {
		return context.getContentResolver().delete(CallLogUris.callLogUri(),
				NumberInfo.buildNumberEquals("number", number), null);
	}

	/**
	 * Below SDK 14 the cursor is not read and 1 is returned.
	 */
	public static int getReadFlag(Cursor cursor, int index) {
		int is_read = 1;
		if (CommonUtils.getSdkVersion() >= 14) {
			is_read = cursor.getInt(index);
		}

		return is_read;
	}

	/**
	 * is_read is always 1 here. blog_type is 0 unless CallLogCompat.useWelrerioCallLog is set.
	 */
	public static ContentValues fillCallLogValues(ContentValues values,
			CallLogEntry item) {
		// Stores the normalized number rather than the raw one.
		values.put("type", item.getType());
		values.put(
				"number",
				CommonUtils.normalizePhoneNumber(item.getNumber()));
		values.put("date", item.getDate());
		values.put("duration", item.getDuration());
		values.put("is_read", 1);
		if (CallLogCompat.useWelrerioCallLog)
			values.put("blog_type", item.getLogType());
		else {
			values.put("blog_type", 0);
		}
		return values;
	}

	public static final Uri insertCallLog(Context context,
			ContentValues values) {
		ContentResolver cr = context.getContentResolver();
		return cr.insert(CallLogUris.callLogUri(), values);
	}

	public static final Uri insertCallLogItem(Context context,
			ContentValues values, CallLogEntry item) {
		// Unlike fillCallLogValues, is_read comes from the entry and is written only on SDK 14 and
		// later. The log type goes to CallLogCompat.CALL_TYPE_COLUMN only when that compat flag is
		// set.
		values.put("type", item.getType());
		values.put(
				"number",
				CommonUtils.normalizePhoneNumber(item.getNumber()));
		values.put("date", item.getDate());
		values.put("duration", item.getDuration());
		if (CommonUtils.getSdkVersion() >= 14)
			values.put("is_read", item.getIsRead());

		if (CallLogCompat.useWelrerioCallLog) {
			values.put(CallLogCompat.CALL_TYPE_COLUMN, item.getLogType());
		}
		return context.getContentResolver().insert(
				CallLogCompat.getCallLogUri(), values);
	}

	/**
	 * Below SDK 14 the duration column name is returned in place of is_read.
	 */
	public static String getReadColumnName() {
		if (CommonUtils.getSdkVersion() >= 14){
			return "is_read";
		}
		return "duration";
	}

	/**
	 * Returns the time formatted as a date and time.
	 */
	public static String formatDateTime(Context context, long time) {
		return DateTimeUtils.formatDateAndTime(context, time);
	}

	/**
	 * Targets the CallLogCompat URI with an _id selection instead of an id-suffixed URI.
	 */
	public static final int deleteCallLogById(Context context, long id) {
		return context.getContentResolver().delete(
				CallLogCompat.getCallLogUri(), "_id=" + id, null);
	}

	public static final int deleteCallLogsWhere(Context context,
			final String selection) {
		return context.getContentResolver().delete(CallLogUris.callLogUri(),
				selection, null);
	}

	/**
	 * Deletes by id alone, with no extra selection.
	 */
	public static final int deleteCallLogByIdAll(Context context, long id) {
		return deleteCallLogWithSelection(context, id, null);
	}
}
