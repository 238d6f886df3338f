/*
 * Dismiss handler for createNumberActionDialog; it finishes the given context through
 * finishActivity whenever the dialog closes, but only when that context is an Activity.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.content.DialogInterface;

class CloseOnDismissListener implements
		android.content.DialogInterface.OnDismissListener {

	CloseOnDismissListener(BlacklistDialogs dialogs, Context context) {
		this.dialogs = dialogs;
		this.context = context;
	}

	public void onDismiss(DialogInterface dialog) {
		dialogs.finishActivity(context);
	}

	final BlacklistDialogs dialogs;
	private final Context context;
}
