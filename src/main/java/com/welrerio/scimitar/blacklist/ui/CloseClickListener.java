/*
 * Button handler whose only effect is to dismiss the dialog it belongs to.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class CloseClickListener implements DialogInterface.OnClickListener {
	final BlacklistEntryDialogs owner;

	CloseClickListener(BlacklistEntryDialogs owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
