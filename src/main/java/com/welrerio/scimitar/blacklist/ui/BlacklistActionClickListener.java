/*
 * Positive-button handler that sends the dialog's number to a contacts screen, choosing which
 * screen from the dialog's checkbox.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.util.Logger;

class BlacklistActionClickListener implements DialogInterface.OnClickListener {
	final BlacklistEntryDialogs owner;
	private final Context context;
	private final String number;
	private final CheckBox checkBox;

	BlacklistActionClickListener(BlacklistEntryDialogs owner, CheckBox cb, Context context, String number) {
		this.owner = owner;
		this.context = context;
		this.checkBox = cb;
		this.number = number;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			int requestCode = 22;
			// A ticked box calls addContactFromNumber; an unticked one starts the contact screen
			// for a result with request code 22. Any exception is logged at info level, and the
			// finally block dismisses the dialog in every case.
			switch (checkBox.isChecked() ? 1 : 0) {
			case 1:
				dialog.dismiss();
				StartActivityUtils.addContactFromNumber(context, number);
				break;
			case 0:
				dialog.dismiss();
				StartActivityUtils.addToContactsForResult(context, number, requestCode);
				break;
			}
		} catch (Exception e) {
			Logger.info("DialogHelperBlacklist", e.toString());
		} finally {
			dialog.dismiss();
		}
	}
}
