/*
 * Cancel handler for createBatchDialog; a click only dismisses the dialog, and its dismiss
 * listener still refreshes the list.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class WithdrawClickListener implements
		android.content.DialogInterface.OnClickListener {

	WithdrawClickListener(BlacklistDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final BlacklistDialogs dialogs;
}
