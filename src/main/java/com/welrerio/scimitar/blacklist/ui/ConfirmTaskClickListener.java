/*
 * Confirms removal of one blocked entry by running a background task with code 31.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.welrerio.scimitar.blacklist.R;

class ConfirmTaskClickListener implements DialogInterface.OnClickListener {
	final BlacklistEntryDialogs owner;
	private final CheckBox checkBox;
	private final Activity activity;
	private final long itemId;
	private final String number;
	private final boolean finishOnConfirm;

	ConfirmTaskClickListener(BlacklistEntryDialogs owner, CheckBox cb, Activity activity, long itemId, boolean finish, String number) {
		this.owner = owner;
		this.checkBox = cb;
		this.activity = activity;
		this.itemId = itemId;
		this.finishOnConfirm = finish;
		this.number = number;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int wipe = checkBox.isChecked() ? 1 : 0;
		dialog.dismiss();
		BlacklistTask task = new BlacklistTask(owner, activity, R.string.pro_toast_remove_now, 31);
		// The argument order must match runInBackground: wipe flag, id, finish flag, then the
		// number, which is used only when the flag is 1. A true finish flag closes the activity
		// when the task ends.
		task.execute(wipe, itemId, finishOnConfirm, number);
	}
}
