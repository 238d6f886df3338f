package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.util.NumberInfo;

import java.util.ArrayList;

/**
 * One phone number of the phone's contacts in the add-from-contacts list.
 */
public class ContactData
{
	public static final String[] PROJECTION = { Phone._ID, Phone.NUMBER, Phone.DISPLAY_NAME, Phone.SORT_KEY_PRIMARY };

	private String number;
	private String sortKey;
	private NumberInfo contact;
	private boolean checked;

	/**
	 * The row is checked when its number is in selectedNumbers.
	 */
	public static ContactData fromCursor(Context context, Cursor cursor, ArrayList selectedNumbers)
	{
		ContactData data = new ContactData();
		data.number = cursor.getString(1);
		data.sortKey = cursor.getString(3);
		data.contact = NumberInfo.lookup(data.number, false);
		data.checked = selectedNumbers != null && selectedNumbers.contains(data.number);
		return data;
	}

	/**
	 * The section letter: the upper-cased first character of the sort key, '#' without one.
	 */
	public char getSortKey()
	{
		return TextUtils.isEmpty(sortKey) ? '#' : Character.toUpperCase(sortKey.charAt(0));
	}

	public String getNumber()
	{
		return number;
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
