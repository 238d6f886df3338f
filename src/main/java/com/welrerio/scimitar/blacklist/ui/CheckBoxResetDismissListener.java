/*
 * Unticks the shared checkbox on every dismissal of its dialog, so the box starts unchecked each
 * time the dialog is shown again.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

class CheckBoxResetDismissListener implements DialogInterface.OnDismissListener {
	final BlacklistEntryDialogs owner;
	private final CheckBox checkBox;

	CheckBoxResetDismissListener(BlacklistEntryDialogs owner, CheckBox cb) {
		this.owner = owner;
		this.checkBox = cb;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		checkBox.setChecked(false);
	}
}
