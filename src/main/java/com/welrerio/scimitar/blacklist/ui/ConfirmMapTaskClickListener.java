/*
 * Confirms removal of several blocked entries. The map's keys are row ids and its values are
 * numbers. A task with code 32 deletes the rows and also wipes their messages and call logs when
 * the checkbox is ticked.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;

import java.util.HashMap;

class ConfirmMapTaskClickListener implements DialogInterface.OnClickListener {
	final BlacklistEntryDialogs owner;
	private final CheckBox checkBox;
	private final BlacklistManager manager;
	private final HashMap itemMap;

	ConfirmMapTaskClickListener(BlacklistEntryDialogs owner, CheckBox cb, BlacklistManager manager, HashMap itemMap) {
		this.owner = owner;
		this.checkBox = cb;
		this.manager = manager;
		this.itemMap = itemMap;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The box is read before dismissing, while it still holds the user's choice, because the
		// dismiss listeners clear it.
		int wipe = checkBox.isChecked() ? 1 : 0;
		dialog.dismiss();
		BlacklistTask task = new BlacklistTask(owner, manager, R.string.pro_toast_remove_now, 32);
		task.execute(wipe, itemMap);
	}
}
