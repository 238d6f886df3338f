/*
 * Dismiss listener for KeywordDialogHelper's batch delete dialog. It asks the BlacklistManager to
 * refresh its list on every dismissal, whether through OK, Cancel or back.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.BlacklistManager;

class BatchDeleteDismissListener implements DialogInterface.OnDismissListener {
    private final BlacklistManager blacklist;
	final KeywordDialogHelper outer;

    BatchDeleteDismissListener(KeywordDialogHelper helper, BlacklistManager blacklist) {
    	outer = helper;
        this.blacklist = blacklist;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        blacklist.refreshList();
    }
}
