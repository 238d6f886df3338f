/*
 * Cancel button of KeywordDialogHelper's single delete dialog; it closes the dialog, and no
 * BlacklistDeleteTask is started.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
	final KeywordDialogHelper outer;

    CancelDeleteListener(KeywordDialogHelper helper) {
    	outer = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
