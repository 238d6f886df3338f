package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class DismissOnlyClickListener implements DialogInterface.OnClickListener {
	final BlacklistDialogs2 owner;

	DismissOnlyClickListener(BlacklistDialogs2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
