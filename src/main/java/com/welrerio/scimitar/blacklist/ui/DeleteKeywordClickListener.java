/*
 * OK button of BlockDialogHelper's keyword delete dialog. It closes the dialog and starts a
 * KeywordDeleteTask of type 51 with the id and keyword.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.R;

class DeleteKeywordClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String keyword;
    private final long id;
	final BlockDialogHelper outer;

    DeleteKeywordClickListener(BlockDialogHelper helper, Activity activity, long id, String keyword) {
    	outer = helper;
        this.activity = activity;
        this.id = id;
        this.keyword = keyword;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Type 51 expects a Long first and a String second; a null keyword fails the instanceof
        // check, and the task then deletes nothing.
        new KeywordDeleteTask(outer, this.activity, R.string.pro_toast_remove_now, 
                51).execute(id, keyword);
    }
}
