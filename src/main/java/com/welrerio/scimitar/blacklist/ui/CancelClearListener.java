/*
 * Cancel button of KeywordDialogHelper's clear dialog; it only closes the dialog and leaves the
 * blocked number in place.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class CancelClearListener implements DialogInterface.OnClickListener {
	final KeywordDialogHelper outer;

    CancelClearListener(KeywordDialogHelper helper) {
    	outer = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
