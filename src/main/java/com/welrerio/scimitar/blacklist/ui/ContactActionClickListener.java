/*
 * After a restore, records the call's number and contact name in the blocked list.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.ui.item.BlockCallLogData;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;

class ContactActionClickListener implements DialogInterface.OnClickListener {
	final BlacklistDialogHelper owner;
	private final BlockCallLogData item;
	private final Context context;

	ContactActionClickListener(BlacklistDialogHelper owner, Context context, BlockCallLogData item) {
		this.owner = owner;
		this.context = context;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// An empty selection leads to inserting a new row with a null contact URI; a non-empty one
		// is used to update the matching rows with this number and name.
		String where = BlacklistUtils.buildNumberSelection(context, item.getNumber(), 1);
		if (TextUtils.isEmpty(where)){
			BlacklistUtils.insertBlockedContact(context, item.getNumberInfo().getName(), item.getNumber(), (Uri) null);
		} else {
			BlacklistUtils.updateBlockedNumbers(context, where, item.getNumber(), item.getNumberInfo().getName());
		}
	}
}
