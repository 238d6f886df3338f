/*
 * Confirm handler for createRestoreDialog. It dismisses the dialog and then starts the message
 * task with code 21, passing the boxed action, the boxed id and the item in that positional order.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.ui.item.BlockMessageItem;

class ConfirmAddClickListener implements
		android.content.DialogInterface.OnClickListener {

	ConfirmAddClickListener(BlacklistDialogs dialogs, Activity activity,
			int action, long blacklistId, BlockMessageItem blacklistItem) {
		this.dialogs = dialogs;
		this.activity = activity;
		this.action = action;
		this.blacklistId = blacklistId;
		item = blacklistItem;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Dismissing first removes the confirmation dialog before the task brings up its own
		// progress.
		dialog.dismiss();
		(new BlockMessageTask(dialogs, activity, 0x7f090121, 21)).execute(new Object[] {
				Integer.valueOf(action), Long.valueOf(blacklistId), item });
	}

	final BlacklistDialogs dialogs;
	private final Activity activity;
	private final int action;
	private final long blacklistId;
	private final BlockMessageItem item;
}
