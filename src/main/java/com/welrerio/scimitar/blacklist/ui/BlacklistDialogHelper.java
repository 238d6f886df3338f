package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.BlockCallLogData;

import java.util.ArrayList;

/**
 * Lazily created singleton with no locking. It holds no state and only builds dialogs.
 */
public class BlacklistDialogHelper {
	private static BlacklistDialogHelper instance = null;

	private BlacklistDialogHelper() {
	}

	public static BlacklistDialogHelper getInstance() {
		if (instance == null) {
			instance = new BlacklistDialogHelper();
		}
		return instance;
	}

	public Dialog createConfirmDialog(Activity activity, long itemId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.dlg_confirm_adding_contact_title);
		builder.setMessage(R.string.dlg_confirm_adding_contact_msg);
		builder.setPositiveButton(R.string.dlg_btn_label_yes, new DeleteCallLogClickListener(this, activity, itemId));
		builder.setNegativeButton(R.string.dlg_btn_label_no, new IgnoreClickListener(this));
		return builder.create();
	}

	/**
	 * On yes, itemId and the item are handed to the operation task with code 11.
	 */
	public Dialog createDeleteDialog(Activity activity, long itemId, BlockCallLogData item) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.dlg_delete_blockied_item_title);
		builder.setMessage(R.string.dlg_delete_blocked);
		builder.setPositiveButton(R.string.dlg_btn_label_yes, new ConfirmItemDeleteClickListener(this, activity,
				itemId, item));
		builder.setNegativeButton(R.string.dlg_btn_label_no, new CancelItemClickListener(this));
		return builder.create();
	}

	public Dialog createContactDialog(Context context, BlockCallLogData item) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.dlg_contact_title);
		builder.setMessage(context.getString(R.string.dlg_contact_msg, item.getNumberInfo().getNameAndNumber()));
		builder.setPositiveButton(R.string.dlg_btn_label_yes, new ContactActionClickListener(this, context, item));
		builder.setNegativeButton(R.string.dlg_btn_label_no, new DismissItemClickListener(this));
		return builder.create();
	}
	
	public Dialog createClearDialog(BlacklistManager activity, ArrayList items) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.dlg_delete_all_title);
		// A null list is counted as 0 in the message.
		int size = (items == null ? 0 : items.size());
		builder.setMessage(activity.getString(R.string.dlg_delete_all_message, size));
		builder.setPositiveButton(R.string.dlg_btn_label_yes, new DeleteCallLogsClickListener(this, activity, items));
		builder.setNegativeButton(R.string.dlg_btn_label_no, new SkipClickListener(this));
		AlertDialog dlg = builder.create();
		// Attached to the dialog rather than to a button, so the refresh runs after yes, no or
		// back.
		dlg.setOnDismissListener(new RefreshOnDismissListener(this, activity));
		return dlg;
	}
}
