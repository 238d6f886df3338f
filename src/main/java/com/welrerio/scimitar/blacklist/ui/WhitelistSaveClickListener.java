package com.welrerio.scimitar.blacklist.ui;

import android.content.ContentValues;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;

/**
 * Handles the confirm button of a whitelist save dialog. It dismisses the dialog and applies
 * fillValues, built from the number with TYPE_LIMIT, 2 and MOVE_EXISTING_MASK, to the blacklist
 * rows matching the given selection. It then starts an AddNumbersTask with the given mode, and the
 * update runs before that task begins.
 */
class WhitelistSaveClickListener implements DialogInterface.OnClickListener {

	final ActivityAddWhitelist activity;
	private final String number;
	private final String[] numbers;
	private final String selection;
	private final int mode;
	
	WhitelistSaveClickListener(ActivityAddWhitelist activity, String number, String selection, int mode, String[] numbers) {
		this.activity = activity;
		this.number = number;
		this.selection = selection;
		this.mode = mode;
		this.numbers = numbers;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		// No values object is passed in; a new one is filled here.
		ContentValues values = BlacklistUtils.fillValues(new ContentValues(), null, 
				number, BlacklistFlags.TYPE_LIMIT, 2, BlacklistFlags.MOVE_EXISTING_MASK);
		
		/* update the matching records, then add the numbers */
		activity.getContentResolver().update(BlacklistUris.blacklistUri(), values, selection, null);
		
		// The task gets both the numbers array and the single number as its arguments.
		new AddNumbersTask(activity, BlacklistUris.blacklistUri(), mode).execute(numbers, number);
	}

}
