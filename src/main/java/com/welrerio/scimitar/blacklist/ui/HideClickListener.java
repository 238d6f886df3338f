/*
 * Cancel handler for createItemActionDialog; a click only dismisses the dialog, leaving the host
 * activity open.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class HideClickListener implements
		android.content.DialogInterface.OnClickListener {

	HideClickListener(BlacklistDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final BlacklistDialogs dialogs;
}
