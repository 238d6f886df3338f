/*
 * Click listener that only dismisses the dialog it is attached to; onClick does not use the stored
 * activity reference.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class AddBlacklistDismissListener implements DialogInterface.OnClickListener {
	final ActivityAddBlacklist outer;

	AddBlacklistDismissListener(ActivityAddBlacklist activity) {
		this.outer = activity;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
