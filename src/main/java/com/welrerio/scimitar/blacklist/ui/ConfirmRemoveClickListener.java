/*
 * Confirm handler for createRestoreSmsDialog. It dismisses the dialog and starts the message task
 * with code 24, passing the address record as the only argument.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.ui.item.AddressRecord;

class ConfirmRemoveClickListener implements
		android.content.DialogInterface.OnClickListener {

	ConfirmRemoveClickListener(BlacklistDialogs dialogs, Activity activity,
			AddressRecord blacklistNumber) {
		this.dialogs = dialogs;
		this.activity = activity;
		item = blacklistNumber;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		(new BlockMessageTask(dialogs, activity, 0x7f090121, 24)).execute(new Object[] {
				item });
	}

	final BlacklistDialogs dialogs;
	private final Activity activity;
	private final AddressRecord item;
}
