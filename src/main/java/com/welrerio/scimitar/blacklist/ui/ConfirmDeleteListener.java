/*
 * OK button of KeywordDialogHelper's single delete dialog. After closing, it starts a
 * BlacklistDeleteTask of type 41 for the record id.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.R;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final long id;
	final KeywordDialogHelper outer;

    ConfirmDeleteListener(KeywordDialogHelper helper, Activity activity, long id) {
    	outer = helper;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // execute(id) autoboxes the long, so the task receives a Long as its only parameter.
        new BlacklistDeleteTask(outer, this.activity, R.string.pro_toast_remove_now, 
                41).execute(id);
    }
}
