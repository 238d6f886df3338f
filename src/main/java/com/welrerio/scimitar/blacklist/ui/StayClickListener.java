/*
 * Cancel handler for createRestoreDialog; a click only dismisses the dialog, and no task is
 * started.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class StayClickListener implements
		android.content.DialogInterface.OnClickListener {

	StayClickListener(BlacklistDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final BlacklistDialogs dialogs;
}
