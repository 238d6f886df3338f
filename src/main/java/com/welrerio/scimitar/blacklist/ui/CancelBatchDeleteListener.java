/*
 * Cancel button of KeywordDialogHelper's batch delete dialog; closing it still fires the dismiss
 * listener that refreshes the list.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

class CancelBatchDeleteListener implements DialogInterface.OnClickListener {
	final KeywordDialogHelper outer;

    CancelBatchDeleteListener(KeywordDialogHelper helper) {
    	outer = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
