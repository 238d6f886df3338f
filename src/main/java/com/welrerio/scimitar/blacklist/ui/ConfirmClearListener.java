/*
 * OK button of KeywordDialogHelper's clear dialog; it removes the blocked number with the given
 * id.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;

class ConfirmClearListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final long id;
	final KeywordDialogHelper outer;

    ConfirmClearListener(KeywordDialogHelper helper, Activity activity, long id) {
    	outer = helper;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Unlike the delete listeners, this runs on the UI thread right after the dialog closes,
        // with no task or progress dialog.
        BlacklistUtils.deleteBlockedNumberById(activity, id);
    }
}
