/*
 * Runs call-log operations off the UI thread while a spinner progress dialog is shown. The
 * constructor fixes the operation code and builds the progress dialog. onPreExecute shows the
 * dialog, doInBackground dispatches the code through executeAction, and onPostExecute hands the
 * boolean result to showResult. showResult dismisses the progress dialog and, for code 11, opens a
 * contact dialog from the selected item that executeAction stored in a field.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.welrerio.scimitar.blacklist.databases.CallLogUris;
import com.welrerio.scimitar.blacklist.ui.item.BlockCallLogData;
import com.welrerio.scimitar.blacklist.ui.item.CallLogEntry;
import com.welrerio.scimitar.blacklist.util.CallLogHelper;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;

class BlacklistOperationTask extends AsyncTask<Object, Object, Object> {

	/**
	 * Shows the dialog only if the activity is not finishing and the dialog is not already up. Any
	 * exception from show is logged and the task still runs.
	 */
	protected void onPreExecute() {
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		try {
			if (!activity.isFinishing() && !progressDialog.isShowing()) {
				progressDialog.show();
			}
		} catch (Exception e) {
			Logger.error("DialogHelperBlockCallLog",
					(new StringBuilder()).append(e.toString()).toString());
		}
	}

	protected Object doInBackground(Object params[]) {
		return Boolean.valueOf(executeAction(params));
	}

	protected void onPostExecute(Object result) {
		showResult(((Boolean) result).booleanValue());
	}

	/**
	 * A null or empty list leaves whereClause null, so nothing is deleted. For ids [5, 9] the loop
	 * builds "_id in(5,9," and the last comma becomes ")", giving "_id in(5,9)". A non-Long
	 * element throws inside the try, and that exception is logged at info level and swallowed.
	 */
	private void deleteCallLogs(Context context, ArrayList callLogIds) {
		try {
			StringBuffer whereClause = null;
			if (callLogIds != null && callLogIds.size() > 0) {
				// builds "_id in(id1,id2,...)"
				whereClause = (new StringBuffer("_id in(")).append("");
				Long id;
				// The loop's update clause appends the id only after the body has read it, so
				// every id is followed by one comma.
				for (Iterator iterator = callLogIds.iterator(); iterator
						.hasNext(); whereClause.append(id.longValue()).append(
						","))
					id = (Long) iterator.next();

				int lastCommaIndex = whereClause.length() - 1;
				whereClause.replace(lastCommaIndex, lastCommaIndex + 1, ")");
			}
			if (whereClause != null) {
				CallLogHelper.deleteCallLogsWhere(context,
						whereClause.toString());
			}
		} catch (Exception e) {
			Logger.info(
					"DialogHelperBlockCallLog",
					(new StringBuilder()).append(e.toString())
							.toString());
		}
	}

	/**
	 * Reads the single row for the id, copies it with insertCallLogItem and deletes the original
	 * only when that insert returns non-null, so a failed copy never removes the entry. The method
	 * returns false for a null cursor, an empty result or any exception. The finally block closes
	 * the cursor on every path.
	 */
	private boolean blockCallLog(Context context, long callLogId) {
		Cursor cursor;
		cursor = null;
		try {
			String projection[] = CallLogEntry.getProjection(true);
			cursor = activity.getContentResolver().query(
					CallLogUris.callLogUriWithId(callLogId), projection, null,
					null, null);
			if (cursor == null)
				return false;
			boolean movedToFirst = cursor.moveToFirst();
			if (!movedToFirst) {
				return false;
			} else {
				CallLogEntry entry = CallLogEntry.fromCursor(activity, cursor);
				movedToFirst = CallLogHelper.insertCallLogItem(activity,
						new ContentValues(), entry) != null;
				if (movedToFirst) {
					CommonUtils.showToast(activity, 0x7f090106);
					CallLogHelper.deleteCallLogByIdAll(activity, callLogId);
					return true;
				}
				return false;
			}
		} catch (Exception e) {
			Logger.error("DialogHelperBlockCallLog",
					(new StringBuilder()).append(e.toString()).toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return false;
	}

	// 11: move one call log entry, 12: delete one entry, 13: delete a list of ids
	protected Boolean executeAction(Object params[]) {
		// params[0] must exist for every handled code, and code 11 also needs params[1]. Code 12
		// and any unhandled code return true whatever the delete did.
		switch (action) {
		case 11:
			if (!(params[0] instanceof Long))
				return Boolean.valueOf(false);
			if (!(params[1] instanceof BlockCallLogData)) {
				return Boolean.valueOf(false);
			} else {
				Long callLogId = (Long) params[0];
				// Stored for showResult, which runs later on the UI thread.
				selectedItem = (BlockCallLogData) params[1];
				return Boolean.valueOf(blockCallLog(activity,
						callLogId.longValue()));
			}
		case 12:
			if (!(params[0] instanceof Long))
				return Boolean.valueOf(false);
			Long id = (Long) params[0];
			CallLogHelper.deleteCallLogByIdAll(activity, id.longValue());
			break;

		case 13:
			if (!(params[0] instanceof ArrayList)) {
				return Boolean.valueOf(false);
			} else {
				ArrayList callLogIds = (ArrayList) params[0];
				deleteCallLogs(activity, callLogIds);
				break;
			}
		}
		return Boolean.valueOf(true);
	}

	/**
	 * Errors from dismissing the progress dialog are ignored so the follow-up dialog can still
	 * appear. The contact dialog opens only after a successful code 11 whose item has a non-empty
	 * number.
	 */
	protected void showResult(boolean result) {
		if (progressDialog.isShowing())
			try {
				progressDialog.dismiss();
			} catch (Exception exception) {
			}
		if (action == 11 && result && selectedItem != null
				&& !selectedItem.getNumber().isEmpty()) {
			Dialog dialog = dialogHelper.createContactDialog(activity,
					selectedItem);
			dialog.show();
		}
	}

	/**
	 * messageId is a string resource for the progress text. The progress dialog is built here, so
	 * the task must be constructed where the activity's dialogs may be created.
	 */
	public BlacklistOperationTask(BlacklistDialogHelper dialogHelper,
			Activity activity, int messageId, int action) {
		this.dialogHelper = dialogHelper;
		this.activity = activity;
		this.action = action;
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setMessage(this.activity.getString(messageId));
	}

	private BlockCallLogData selectedItem;
	final BlacklistDialogHelper dialogHelper;
	private Activity activity;
	private int action;
	private ProgressDialog progressDialog;
}
