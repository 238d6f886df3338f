/*
 * When the dialog is dismissed, clears the shared checkbox and asks the manager to reload its
 * list, so the next showing starts unticked and the list reflects any removal.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.welrerio.scimitar.blacklist.BlacklistManager;

class BlacklistDismissListener implements DialogInterface.OnDismissListener {
	final BlacklistEntryDialogs owner;
	private final CheckBox checkBox;
	private final BlacklistManager manager;

	BlacklistDismissListener(BlacklistEntryDialogs owner, CheckBox cb, BlacklistManager manager) {
		this.owner = owner;
		this.checkBox = cb;
		this.manager = manager;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		checkBox.setChecked(false);
		manager.refreshList();
	}
}
