/*
 * Cancel button of the save-to-contact dialog; it only closes the dialog, so the add-contact
 * screen never starts.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class CancelAddKeywordListener implements DialogInterface.OnClickListener {
	final KeywordDialogHelper outer;

    CancelAddKeywordListener(KeywordDialogHelper helper) {
    	outer = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
