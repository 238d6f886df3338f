/*
 * Confirm handler that deletes one call-log entry. It dismisses the dialog and runs
 * BlacklistOperationTask code 12 with the boxed id, which matches that task's check that params[0]
 * is a Long.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.DialogInterface;

class DeleteCallLogClickListener implements
		android.content.DialogInterface.OnClickListener {

	private final Activity activity;
	private final long callLogId;

	DeleteCallLogClickListener(BlacklistDialogHelper dialogHelper, Activity activity,
			long callLogId) {
		this.dialogHelper = dialogHelper;
		this.activity = activity;
		this.callLogId = callLogId;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		(new BlacklistOperationTask(dialogHelper, activity, 0x7f090120, 12)).execute(new Object[] {
				Long.valueOf(callLogId) });
	}

	final BlacklistDialogHelper dialogHelper;
}
