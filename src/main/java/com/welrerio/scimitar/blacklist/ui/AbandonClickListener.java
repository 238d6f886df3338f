/*
 * Positive-less cancel handler that only dismisses the dialog it is attached to, keeping the
 * shared dialog factory's reference.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class AbandonClickListener implements
		android.content.DialogInterface.OnClickListener {

	AbandonClickListener(BlacklistDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final BlacklistDialogs dialogs;
}
