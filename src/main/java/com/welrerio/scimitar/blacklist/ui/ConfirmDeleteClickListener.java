/*
 * Confirm handler for createRestoreMmsDialog. It dismisses the dialog and starts the message task
 * with code 25, passing the block-log record as the only argument.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.ui.item.BlockLogRecord;

class ConfirmDeleteClickListener implements
		android.content.DialogInterface.OnClickListener {

	ConfirmDeleteClickListener(BlacklistDialogs dialogs, Activity activity,
			BlockLogRecord contact) {
		this.dialogs = dialogs;
		this.activity = activity;
		item = contact;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		(new BlockMessageTask(dialogs, activity, 0x7f090121, 25)).execute(new Object[] {
				item });
	}

	final BlacklistDialogs dialogs;
	private final Activity activity;
	private final BlockLogRecord item;
}
