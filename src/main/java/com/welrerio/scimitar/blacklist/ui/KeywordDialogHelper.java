package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;

import java.util.HashMap;

/**
 * Dialogs that the blacklist activity uses to
 * confirm actions performed by users.
 */
public class KeywordDialogHelper {
    /**
     * Created on first use with no locking, so call getInstance from one thread.
     */
    private static KeywordDialogHelper instance = null;

    private KeywordDialogHelper() {

    }

    public static KeywordDialogHelper getInstance() {
        if (instance == null) {
            instance = new KeywordDialogHelper();
        }

        return instance;
    }

    /**
     * Creates and returns a {@link android.app.Dialog} to confirm delete action.
     *
     * @param activity The activity requesting the delete action.
     * @param keywordId The database id of the record to be deleted.
     * @return The dialog to be displayed.
     */
    public Dialog createDeleteDialog(final Activity activity, long keywordId) {
        // OK starts a BlacklistDeleteTask of type 41 with the record id. Cancel only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_rm_one_whitelist_title);
        builder.setMessage(R.string.dialog_rm_one_whitelist_message);

        builder.setPositiveButton(R.string.button_item_ok,
                new ConfirmDeleteListener(this, activity, keywordId));

        builder.setNegativeButton(R.string.button_item_cancel,
                new CancelDeleteListener(this));

        return builder.create();
    }

    /**
     * Creates an {@link android.app.AlertDialog} asking whether
     * to save the given number to contacts.
     *
     * @param context The context associated with the dialog.
     * @param number The number passed on when the user confirms.
     * @return AlertDialog The dialog to be displayed.
     */
    public Dialog createSaveToContactDialog(final Context context, final String number) {
        // Has a title but no message. OK hands the number to the add-contact screen with request
        // code 28, which the result handler must match.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_save_whitenumber_tocontact_title);

        builder.setPositiveButton(R.string.button_item_ok,
                new ConfirmAddKeywordListener(this, context, number));

        builder.setNegativeButton(R.string.button_item_cancel,
                new CancelAddKeywordListener(this));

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
        builder.setTitle(R.string.dialog_rm_one_whitelist_title);
        // Uses batch_delete_message, a different string from BlockDialogHelper's batch dialog.
        builder.setMessage(blacklist.getString(R.string.dialog_rm_all_whitelist_message, size));

        builder.setPositiveButton(R.string.button_item_ok,
                new ConfirmBatchDeleteListener(this, blacklist, blockedMap));

        builder.setNegativeButton(R.string.button_item_cancel,
                new CancelBatchDeleteListener(this));

        AlertDialog dialog = builder.create();
        // Fires however the dialog closes, so the manager is always told.
        dialog.setOnDismissListener(new BatchDeleteDismissListener(this, blacklist));

        return dialog;
    }

    /**
     * Create clear dialog
     */
    public Dialog createClearDialog(final Activity activity, long id) {
        // Unlike the other deletes, OK removes the blocked number right away on the click thread,
        // with no progress dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_save_whitenumber_tocontact_success_title);
        builder.setMessage(R.string.dialog_save_whitenumber_tocontact_success_message);

        builder.setPositiveButton(R.string.button_item_ok,
                new ConfirmClearListener(this, activity, id));

        builder.setNegativeButton(R.string.button_item_cancel,
                new CancelClearListener(this));

        return builder.create();
    }
}
