package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;

import java.util.HashMap;

/**
 * Dialogs that confirm delete actions performed by users.
 */
public class BlockDialogHelper {
    /**
     * Created on first use with no locking, so call getInstance from one thread.
     */
    private static BlockDialogHelper instance = null;

    private BlockDialogHelper() {

    }

    public static BlockDialogHelper getInstance() {
        if (instance == null) {
            instance = new BlockDialogHelper();
        }

        return instance;
    }

    /**
     * Creates and returns a {@link android.app.Dialog} to confirm delete action.
     *
     * @param activity The activity requesting the delete action.
     * @param id The database id of the record to be deleted.
     * @param keyword The keyword to be deleted.
     * @return The dialog to be displayed.
     */
    public Dialog createKeywordDeleteDialog(
            final Activity activity, final long id,
            final String keyword) {
        // OK starts a KeywordDeleteTask of type 51 with (id, keyword). Cancel only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_rm_one_keyword_title);
        builder.setMessage(R.string.dialog_rm_one_keyword_message);

        builder.setPositiveButton(R.string.button_item_ok,
                new DeleteKeywordClickListener(this, activity, id, keyword));

        builder.setNegativeButton(R.string.button_item_cancel,
                new CancelClickListener(this));

        return builder.create();
    }

    /**
     * Batch delete dialog 
     */
    public Dialog createBatchDeleteDialog(
            final BlacklistManager blacklist, final HashMap blockedMap) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(blacklist);
        // A null map shows a count of 0 instead of throwing.
        int size = blockedMap == null ? 0 : blockedMap.size();
        builder.setTitle(R.string.dialog_rm_one_keyword_title);
        builder.setMessage(blacklist.getString(R.string.dialog_rm_all_keyword_message, size));

        builder.setPositiveButton(R.string.button_item_ok,
                new BatchDeleteClickListener(this, blacklist, blockedMap));

        builder.setNegativeButton(R.string.button_item_cancel,
                new BatchCancelClickListener(this));

        AlertDialog dialog = builder.create();
        // Fires however the dialog closes, either button or back, so the manager is always told.
        dialog.setOnDismissListener(new BatchDialogDismissListener(this, blacklist));

        return dialog;
    }
}
