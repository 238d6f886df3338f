/*
 * Negative button of the post-restore contact dialog; it only closes the dialog, so nothing is
 * saved.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class DismissItemClickListener implements DialogInterface.OnClickListener {
	final BlacklistDialogHelper owner;

	DismissItemClickListener(BlacklistDialogHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
