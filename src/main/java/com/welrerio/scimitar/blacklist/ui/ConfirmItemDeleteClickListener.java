/*
 * OK handler of the restore dialog. It closes the dialog, then hands the item id and record to a
 * background task with code 11, passing the restore progress message.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.BlockCallLogData;

class ConfirmItemDeleteClickListener implements DialogInterface.OnClickListener {
	final BlacklistDialogHelper owner;
	private final Activity activity;
	private final long itemId;
	private final BlockCallLogData item;

	ConfirmItemDeleteClickListener(BlacklistDialogHelper owner, Activity activity, long itemId, BlockCallLogData item) {
		this.owner = owner;
		this.activity = activity;
		this.itemId = itemId;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BlacklistOperationTask task = new BlacklistOperationTask(owner, activity, R.string.pro_toast_restore_now, 11);
		task.execute(itemId, item);
	}
}
