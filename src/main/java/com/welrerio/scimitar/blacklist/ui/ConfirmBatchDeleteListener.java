/*
 * OK button of KeywordDialogHelper's batch delete dialog. It closes the dialog and starts a
 * BlacklistDeleteTask of type 42, with the BlacklistManager serving as the activity.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;

import java.util.HashMap;

class ConfirmBatchDeleteListener implements DialogInterface.OnClickListener {
    private final HashMap blockedMap;
    private final BlacklistManager blacklist;
	final KeywordDialogHelper outer;

    ConfirmBatchDeleteListener(KeywordDialogHelper helper, BlacklistManager blacklist,
            HashMap blockedMap) {
    	outer = helper;
        this.blacklist = blacklist;
        this.blockedMap = blockedMap;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The whole map is the task's only parameter; it is the same map whose size the dialog
        // message showed.
        new BlacklistDeleteTask(outer, blacklist, R.string.pro_toast_remove_now, 
                42).execute(blockedMap);
    }
}
