/*
 * Confirm handler that deletes several call-log entries. It dismisses the dialog and runs
 * BlacklistOperationTask code 13 with the selected list as params[0]; the manager serves as the
 * task's Activity. The list must hold Long ids, or deleteCallLogs logs the failure and deletes
 * nothing.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.BlacklistManager;

import java.util.ArrayList;

class DeleteCallLogsClickListener implements
		android.content.DialogInterface.OnClickListener {

	private final BlacklistManager blacklistManager;
	private final ArrayList selectedEntries;

	DeleteCallLogsClickListener(BlacklistDialogHelper dialogHelper, BlacklistManager blacklistManager,
			ArrayList selectedEntries) {
		this.dialogHelper = dialogHelper;
		this.blacklistManager = blacklistManager;
		this.selectedEntries = selectedEntries;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		(new BlacklistOperationTask(dialogHelper, blacklistManager, 0x7f090120, 13)).execute(new Object[] {
				selectedEntries });
	}

	final BlacklistDialogHelper dialogHelper;
}
