/*
 * Cancel handler for createRestoreSmsDialog; a click only dismisses the dialog, with no other
 * effect.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class DismissClickListener implements
		android.content.DialogInterface.OnClickListener {

	DismissClickListener(BlacklistDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final BlacklistDialogs dialogs;
}
