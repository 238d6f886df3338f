/*
 * OK button of BlockDialogHelper's batch delete dialog. It closes the dialog, then starts a
 * KeywordDeleteTask of type 52 that deletes every keyword in the id-to-keyword map off the UI
 * thread.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;

import java.util.HashMap;

class BatchDeleteClickListener implements DialogInterface.OnClickListener {
	final BlockDialogHelper outer;
    private final HashMap blockedMap;
    private final BlacklistManager blacklist;

    BatchDeleteClickListener(BlockDialogHelper helper, BlacklistManager blacklist,
            HashMap blockedMap) {
    	outer = helper;
        this.blacklist = blacklist;
        this.blockedMap = blockedMap;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Type 52 needs a HashMap as its first parameter; a null map fails the instanceof check,
        // so only the spinner appears.
        new KeywordDeleteTask(outer, blacklist, R.string.pro_toast_remove_now, 
                52).execute(blockedMap);
    }
}
