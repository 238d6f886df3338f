/*
 * Builds one list row from a conversation cursor row by resolving its first recipient id to an
 * address through a second query. That address then drives both the contact look-up through
 * NumberInfo and the selected state, so the number must be resolved before either of them.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;

import com.welrerio.scimitar.blacklist.databases.TelephonyUris;
import com.welrerio.scimitar.blacklist.util.NumberInfo;

import java.util.ArrayList;

/**
 * One conversation of the phone's messages in the add-from-SMS/MMS list, by its first recipient.
 */
public class SmsMmsData
{
	/**
	 * fromCursor reads recipient_ids at index 1, snippet at 3 and snippet_cs at 4; _id and date
	 * are in the projection but not copied.
	 */
	public static final String[] projection = { "_id", "recipient_ids", "date", "snippet", "snippet_cs" };

	private String number;
	private String subject;
	private int charset;
	private NumberInfo contact;
	private boolean selected;

	/**
	 * The recipient's address comes from the canonical addresses; the row is selected when that
	 * number is in selectedNumbers.
	 */
	public static SmsMmsData fromCursor(Context context, Cursor cursor, ArrayList<String> selectedNumbers)
	{
		SmsMmsData data = new SmsMmsData();
		// recipient_ids holds space-separated ids and only the first is used; for example " 12 15"
		// trims to "12 15" and gives "12".
		String recipientId = String.valueOf(cursor.getString(1)).trim().split(" ")[0];
		// The canonical addresses table is queried by that id, and column 1 of the returned row is
		// kept as the number.
		Cursor address = context.getContentResolver().query(TelephonyUris.canonicalAddressesUri,
				TelephonyUris.threadAddressColumns, "_id=?", new String[] { recipientId }, null);
		try {
			// When no address row exists the number stays null, and that null is what lookup and
			// the selection check then receive.
			if (address != null && address.moveToFirst())
				data.number = address.getString(1);
		} finally {
			if (address != null)
				address.close();
		}
		data.subject = cursor.getString(3);
		data.charset = cursor.getInt(4);
		data.contact = NumberInfo.lookup(data.number, false);
		// Selection matches on the resolved number, not the thread id; a null list selects
		// nothing.
		data.selected = selectedNumbers != null && selectedNumbers.contains(data.number);
		return data;
	}

	public String getNumber()
	{
		return number;
	}

	public String getSubject()
	{
		return subject;
	}

	public int getCharset()
	{
		return charset;
	}

	public NumberInfo getContact()
	{
		return contact;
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
