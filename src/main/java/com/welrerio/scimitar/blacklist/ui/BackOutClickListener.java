/*
 * Cancel handler for the delete-message dialog; a click only dismisses the dialog, with no other
 * effect.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class BackOutClickListener implements
		android.content.DialogInterface.OnClickListener {

	BackOutClickListener(BlacklistDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final BlacklistDialogs dialogs;
}
