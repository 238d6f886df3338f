/*
 * Dismiss handler that reloads the manager's list whenever its dialog closes. It holds the helper
 * reference that it was constructed with.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.BlacklistManager;

class RefreshOnDismissListener implements
		android.content.DialogInterface.OnDismissListener {

	private final BlacklistManager blacklistManager;

	RefreshOnDismissListener(BlacklistDialogHelper dialogHelper,
			BlacklistManager blacklistManager) {
		this.dialogHelper = dialogHelper;
		this.blacklistManager = blacklistManager;
	}

	public void onDismiss(DialogInterface dialog) {
		blacklistManager.refreshList();
	}

	final BlacklistDialogHelper dialogHelper;
}
