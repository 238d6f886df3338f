/*
 * Confirm handler for createInfoActionDialog that blocks the record's number. It builds a
 * selection for that number in mode 1. When the selection is empty or null, it inserts a new
 * blocked contact with the record's name, number and a null Uri. Otherwise it updates the rows the
 * selection matches with the same number and name.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.ui.item.BlockLogRecord;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;

class InfoActionClickListener implements
		android.content.DialogInterface.OnClickListener {

	InfoActionClickListener(BlacklistDialogs dialogs, Context context,
			BlockLogRecord blockdata) {
		this.dialogs = dialogs;
		this.context = context;
		item = blockdata;
	}

	public void onClick(DialogInterface dialog, int which) {
		String selection;
		// The dialog is dismissed first, so the dismiss listener's finish of the host is already
		// requested before the database work runs.
		dialog.dismiss();
		selection = BlacklistUtils.buildNumberSelection(
				context, item.getNumber(), 1);
		if (TextUtils.isEmpty(selection))
			BlacklistUtils.insertBlockedContact(context, item
					.getNumberInfo().getName(), item.getNumber(),
					(Uri) null);
		else
			BlacklistUtils.updateBlockedNumbers(context, selection,
					item.getNumber(), item.getNumberInfo()
							.getName());
	}

	final BlacklistDialogs dialogs;
	private final Context context;
	private final BlockLogRecord item;
}
