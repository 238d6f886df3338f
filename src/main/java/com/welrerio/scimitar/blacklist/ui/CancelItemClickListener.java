/*
 * Negative button of the restore dialog; it only dismisses the dialog and leaves the entry
 * untouched.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class CancelItemClickListener implements DialogInterface.OnClickListener {
	final BlacklistDialogHelper owner;

	CancelItemClickListener(BlacklistDialogHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
