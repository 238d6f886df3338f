/*
 * Dismisses the clicked dialog whatever the button index; the activity passed in is kept in a
 * field that onClick does not use.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

/**
 * Closes the dialog and does nothing else.
 */
class CancelWhitelistSaveListener implements DialogInterface.OnClickListener {

	final ActivityAddWhitelist activity;
	
	CancelWhitelistSaveListener(ActivityAddWhitelist activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();		
	}

}
