/*
 * Deletes one blocked entry by id on the main thread as soon as the button is pressed, then
 * finishes the activity if asked. There is no progress dialog and no wiping of messages.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;

class DeleteClickListener implements DialogInterface.OnClickListener {
	final BlacklistEntryDialogs owner;
	private final Activity activity;
	private final boolean finishOnConfirm;
	private final long itemId;

	DeleteClickListener(BlacklistEntryDialogs owner, Activity activity, long itemId, boolean finish) {
		this.owner = owner;
		this.activity = activity;
		this.itemId = itemId;
		this.finishOnConfirm = finish;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BlacklistUtils.deleteBlockedNumberById(activity, itemId);
		if (finishOnConfirm) {
			this.activity.finish();
		}
	}
}
