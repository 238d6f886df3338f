package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

/**
 * Button handler that only closes the dialog.
 */
class CancelClickListener2 implements DialogInterface.OnClickListener {
	final BlacklistDialogs2 owner;

	CancelClickListener2(BlacklistDialogs2 owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
