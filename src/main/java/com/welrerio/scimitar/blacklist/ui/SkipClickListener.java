/*
 * Cancel handler that belongs with the dialog helper; a click only dismisses the dialog, with no
 * other effect.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class SkipClickListener implements
		android.content.DialogInterface.OnClickListener {

	SkipClickListener(BlacklistDialogHelper dialogHelper) {
		this.dialogHelper = dialogHelper;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final BlacklistDialogHelper dialogHelper;
}
