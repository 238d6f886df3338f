/*
 * Shared factory for the confirmation dialogs of the blocked-call list: remove one entry, restore
 * one, offer to save a contact after a restore, and clear many. Each dialog's buttons get listener
 * objects that capture the helper, the activity or context, and the target item. The work
 * therefore runs only when the user confirms. The clear dialog also carries a dismiss listener
 * bound to the manager activity.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.BlockCallLogData;

import java.util.ArrayList;

public class BlacklistDialogHelper {
	private static BlacklistDialogHelper instance = null;

	private BlacklistDialogHelper() {
	}

	/**
	 * Creates the instance on the first call; later calls return the same object.
	 */
	public static BlacklistDialogHelper getInstance() {
		if (instance == null) {
			instance = new BlacklistDialogHelper();
		}
		return instance;
	}

	public Dialog createConfirmDialog(Activity activity, long itemId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.dialog_rm_call_title);
		builder.setMessage(R.string.dialog_rm_call_message);
		builder.setPositiveButton(R.string.button_item_ok, new DeleteCallLogClickListener(this, activity, itemId));
		builder.setNegativeButton(R.string.button_item_cancel, new IgnoreClickListener(this));
		return builder.create();
	}

	public Dialog createRestoreDialog(Activity activity, long itemId, BlockCallLogData item) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.dialog_restore_call_title);
		builder.setMessage(R.string.dialog_restore_call_message);
		// OK dismisses the dialog and starts a background task with code 11 on this id and record.
		builder.setPositiveButton(R.string.button_item_ok, new ConfirmItemDeleteClickListener(this, activity,
				itemId, item));
		builder.setNegativeButton(R.string.button_item_cancel, new CancelItemClickListener(this));
		return builder.create();
	}

	public Dialog createContactDialog(Context context, BlockCallLogData item) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.dialog_restore_blocklog_suc_title);
		// The message embeds the name and number of the restored entry.
		builder.setMessage(context.getString(R.string.dialog_restore_blocklog_suc_message, item.getNumberInfo().getNameAndNumber()));
		// OK writes the number and contact name into the blocked list, inserting a new row or
		// updating the rows matched by a built selection.
		builder.setPositiveButton(R.string.button_item_ok, new ContactActionClickListener(this, context, item));
		builder.setNegativeButton(R.string.button_item_cancel, new DismissItemClickListener(this));
		return builder.create();
	}
	
	public Dialog createClearDialog(BlacklistManager activity, ArrayList items) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.dialog_rm_all_call_title);
		// A null list counts as zero in the message; for example, a list of 12 items gives the
		// count 12.
		int size = (items == null ? 0 : items.size());
		builder.setMessage(activity.getString(R.string.dialog_rm_all_call_message, size));
		builder.setPositiveButton(R.string.button_item_ok, new DeleteCallLogsClickListener(this, activity, items));
		builder.setNegativeButton(R.string.button_item_cancel, new SkipClickListener(this));
		AlertDialog dlg = builder.create();
		// Attached to the dialog itself rather than to a button, so it runs however the dialog
		// closes, including by cancelling.
		dlg.setOnDismissListener(new RefreshOnDismissListener(this, activity));
		return dlg;
	}
}
