/*
 * Dialog button handler that dismisses the dialog it was clicked in; the stored owner reference is
 * never read by onClick.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

/**
 * Button handler that only closes the dialog.
 */
class CancelRemoveEntryListener implements DialogInterface.OnClickListener {
	final BlacklistEntryDialogs owner;

	CancelRemoveEntryListener(BlacklistEntryDialogs owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
