/*
 * Confirm handler for adding to the blacklist. It first overwrites the blacklist rows matched by a
 * stored where clause with values built for one number. It then starts an import task, code 0x28,
 * for the remaining numbers. The constructor's flagMask is kept as mode and used only for the row
 * values.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.ContentValues;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;

class UpdateBlacklistClickListener implements
		android.content.DialogInterface.OnClickListener {

	UpdateBlacklistClickListener(ActivityAddBlacklist activity, String number,
			int numberType, int flagMask, String whereClause, String numbers[],
			boolean overwrite) {
		this.activity = activity;
		this.number = number;
		this.numberType = numberType;
		mode = flagMask;
		this.whereClause = whereClause;
		this.numbers = numbers;
		this.overwrite = overwrite;
	}

	public void onClick(DialogInterface dialog, int which) {
		// fillValues receives a null slot, the number, its type, the value 1 and the stored mode,
		// in that order.
		ContentValues values = BlacklistUtils.fillValues(
				new ContentValues(), null, number, numberType, 1, mode);
		// The selection arguments are null, so whereClause must be a complete literal clause. The
		// update finishes before the import task is started.
		activity.getContentResolver().update(
				BlacklistUris.blacklistUri(), values, whereClause, null);
		(new ImportBlacklistTask(activity,
				BlacklistUris.blacklistUri(), 0x28)).execute(new Object[] {
				numbers, number, Integer.valueOf(activity.groupMask),
				Integer.valueOf(activity.flagMask),
				Boolean.valueOf(overwrite) });
	}

	final ActivityAddBlacklist activity;
	private final String number;
	private final int numberType;
	private final int mode;
	private final String whereClause;
	private final String numbers[];
	private final boolean overwrite;
}
