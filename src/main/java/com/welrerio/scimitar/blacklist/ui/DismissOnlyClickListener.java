/*
 * Button handler that only closes its dialog and triggers no other action.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class DismissOnlyClickListener implements DialogInterface.OnClickListener {
	final BlacklistEntryDialogs owner;

	DismissOnlyClickListener(BlacklistEntryDialogs owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
