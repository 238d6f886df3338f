/*
 * Cancel button of BlockDialogHelper's single keyword delete dialog; it closes the dialog without
 * starting any delete task.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final BlockDialogHelper outer;

    CancelClickListener(BlockDialogHelper helper) {
    	outer = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
