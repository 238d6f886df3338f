/*
 * Clears the dialog's checkbox whenever the dialog is dismissed, by a button or by cancelling, so
 * a later showing does not carry over the previous choice.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

class CheckBoxDismissListener implements DialogInterface.OnDismissListener {
	final BlacklistEntryDialogs owner;
	private final CheckBox checkBox;

	CheckBoxDismissListener(BlacklistEntryDialogs owner, CheckBox cb) {
		this.owner = owner;
		this.checkBox = cb;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		checkBox.setChecked(false);
	}
}
