/*
 * Opens the system app-ops settings screen, then dismisses the dialog; the context is used only to
 * start that screen.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.util.StartActivityUtils;

class ResetClickListener implements DialogInterface.OnClickListener {
	final BlacklistEntryDialogs owner;
	private final Context context;
	
	ResetClickListener(BlacklistEntryDialogs owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		StartActivityUtils.openAppOpsSettings(context);
		dialog.dismiss();
	}
}
