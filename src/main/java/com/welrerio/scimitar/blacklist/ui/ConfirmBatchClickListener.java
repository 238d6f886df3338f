/*
 * Confirm handler for createBatchDialog. It dismisses the dialog and runs the message task with
 * code 23, using the manager as context and the entry map as the only argument.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.BlacklistManager;

import java.util.HashMap;

class ConfirmBatchClickListener implements
		android.content.DialogInterface.OnClickListener {

	ConfirmBatchClickListener(BlacklistDialogs dialogs,
			BlacklistManager blacklistManager, HashMap entries) {
		this.dialogs = dialogs;
		this.blacklistManager = blacklistManager;
		this.entries = entries;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		(new BlockMessageTask(dialogs, blacklistManager, 0x7f090120, 23)).execute(new Object[] {
				entries });
	}

	final BlacklistDialogs dialogs;
	private final BlacklistManager blacklistManager;
	private final HashMap entries;
}
