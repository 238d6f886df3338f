/*
 * Dismiss handler for createBatchDialog; it reloads the manager's list after every close, whether
 * the batch was confirmed or cancelled.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.BlacklistManager;

class RefreshAfterDismissListener implements
		android.content.DialogInterface.OnDismissListener {

	RefreshAfterDismissListener(BlacklistDialogs dialogs,
			BlacklistManager blacklistManager) {
		this.dialogs = dialogs;
		this.blacklistManager = blacklistManager;
	}

	public void onDismiss(DialogInterface dialog) {
		blacklistManager.refreshList();
	}

	final BlacklistDialogs dialogs;
	private final BlacklistManager blacklistManager;
}
