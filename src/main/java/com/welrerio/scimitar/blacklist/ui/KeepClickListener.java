package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class KeepClickListener implements
		android.content.DialogInterface.OnClickListener {

	KeepClickListener(BlacklistDialogs dialogs) {
		this.dialogs = dialogs;
	}

	/**
	 * Only closes the dialog; action 25 is not started.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final BlacklistDialogs dialogs;
}
