/*
 * Confirm handler for createDeleteMessageDialog. It holds the action, id and finish flag captured
 * when the dialog was built and passes them to the message task.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.DialogInterface;

class ConfirmUpdateClickListener implements
		android.content.DialogInterface.OnClickListener {

	ConfirmUpdateClickListener(BlacklistDialogs dialogs, Activity activity,
			int action, long blacklistId, boolean finishOnConfirm) {
		this.dialogs = dialogs;
		this.activity = activity;
		this.action = action;
		this.blacklistId = blacklistId;
		this.finishOnConfirm = finishOnConfirm;
	}

	/**
	 * Starts action 22 after dismissing this dialog. The arguments go in the positional order
	 * action, id, finishOnConfirm flag.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		(new BlockMessageTask(dialogs, activity, 0x7f090120, 22)).execute(new Object[] {
				Integer.valueOf(action), Long.valueOf(blacklistId),
				Boolean.valueOf(finishOnConfirm) });
	}

	final BlacklistDialogs dialogs;
	private final Activity activity;
	private final int action;
	private final long blacklistId;
	private final boolean finishOnConfirm;
}
