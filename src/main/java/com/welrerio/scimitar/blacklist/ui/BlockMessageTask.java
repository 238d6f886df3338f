/*
 * Runs one message operation off the UI thread, chosen by a task type, while a spinner progress
 * dialog is shown. runInBackground checks the parameter types for that type and calls a restore or
 * delete helper. A restore inserts the blocked record back through SmsMmsUtils and deletes the
 * blocked copy only when the insert returns a URI. handleResult dismisses the spinner first, then
 * reads the records that runInBackground stored in fields; AsyncTask makes those background writes
 * visible in onPostExecute.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.MmsUris;
import com.welrerio.scimitar.blacklist.databases.SmsUris;
import com.welrerio.scimitar.blacklist.ui.item.AddressRecord;
import com.welrerio.scimitar.blacklist.ui.item.BlockLogRecord;
import com.welrerio.scimitar.blacklist.ui.item.BlockMessageItem;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

class BlockMessageTask
	extends AsyncTask<Object, Void, Boolean> {
	private ProgressDialog progressDialog = null;
	/**
	 * Selects both the parameter layout in runInBackground and the follow-up step in handleResult.
	 */
	private int taskType = 0;
	private Activity activity = null;
	private BlacklistDialogs dialogHelper;
	/**
	 * Set only for type 25 and read in handleResult; it stays null for every other type.
	 */
	private BlockLogRecord mmsRecord;
	private AddressRecord smsRecord;
	private BlockMessageItem messageItem;

	/**
	 * messageId is a string resource for the progress text, not a message row id.
	 */
	public BlockMessageTask(BlacklistDialogs dialogHelper, Activity activity,
			int messageId, int taskType) {
		this.activity = activity;
		this.taskType = taskType;
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setMessage(activity.getString(messageId));
		this.dialogHelper = dialogHelper;
	}

	protected Boolean doInBackground(Object... params) {
		return runInBackground(params);
	}

	protected void onPostExecute(Boolean result) {
		handleResult(result);
	}

	protected void onPreExecute() {
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		try {
			// A dialog shown on a finishing activity can fail, so the spinner is skipped in that
			// case, and any error is logged.
			if (!activity.isFinishing() && !progressDialog.isShowing()) {
				progressDialog.show();
			}
		} catch (Exception e) {
			Logger.error("DialogHelperBlockMessage", e.toString());
		}
	}

	protected Boolean runInBackground(Object... params) {
		boolean result = false;

		// Expected params by type: 21 is (Integer kind, Long id, BlockMessageItem); 22 is (Integer
		// kind, Long id, Boolean); 25 is (BlockLogRecord); 24 is (AddressRecord); 23 is (HashMap). Any mismatch
		// leaves result false.
		switch (taskType) {
		case 21:
			if (!(params[0] instanceof Integer) || !(params[1] instanceof Long)) {
				break;
			}

			if (!(params[2] instanceof BlockMessageItem)) {
				break;
			}

			// Kind 4 makes restoreByType use the MMS tables; any other kind is treated as SMS.
			int categ = ((Integer) params[0]).intValue();
			long msgId = ((Long) params[1]).longValue();
			this.messageItem = ((BlockMessageItem) params[2]);
			result = restoreByType(activity, categ, msgId);
			break;
		case 22:
			if (!(params[0] instanceof Integer) || !(params[1] instanceof Long)
					|| !(params[2] instanceof Boolean)) {
				break;
			}

			int categoryInt = ((Integer) params[0]).intValue();
			long messageId = ((Long) params[1]).longValue();
			deleteByKind(activity, categoryInt, messageId);
			// For type 22 the result is the caller's Boolean, not the delete outcome; true makes
			// handleResult finish the activity.
			result = ((Boolean) params[2]);
			break;
		case 25:
			if (!(params[0] instanceof BlockLogRecord)) {
				break;
			}

			this.mmsRecord = ((BlockLogRecord) params[0]);
			result = restoreMms(activity, mmsRecord);
			break;
		case 24:
			if (!(params[0] instanceof AddressRecord)) {
				break;
			}

			this.smsRecord  = ((AddressRecord) params[0]);
			result = restoreSms(activity, smsRecord);
			break;
		case 23:
			if (!(params[0] instanceof HashMap)) {
				break;
			}

			HashMap blockesMap  = ((HashMap) params[0]);
			// The result stays false for type 23, so handleResult only dismisses the spinner.
			deleteMessagesByMap(activity, blockesMap);
		}

		return Boolean.valueOf(result);
	}

	protected void handleResult(Boolean result) {
		if (progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception ex) {
				// ignore
			}
		}

		// Types 21, 22, 24 and 25 continue only when the result is true.
		switch (taskType) {
		case 21:
		case 22:
		case 25:
		case 24:
			
			if(!result) {
				break;
			}
			
			switch(taskType) {
				case 21:
					// Type 21 shows the item dialog only for a number that is not blacklisted;
					// otherwise nothing more happens.
					if((messageItem==null) || (messageItem.getNumberInfo().isBlacklisted())) {break;}
					dialogHelper.createItemActionDialog(activity, messageItem).show();
					break;
				case 22:
					dialogHelper.finishActivity(activity);
					break;
				case 25:
					if(mmsRecord==null) {break;}
					// Not blacklisted opens the info dialog; blacklisted finishes the activity
					// instead.
					if(!mmsRecord.getNumberInfo().isBlacklisted()) {
						dialogHelper.createInfoActionDialog(activity, mmsRecord).show();
						break;
					}
					dialogHelper.finishActivity(activity);
					break;
				case 24:
					if(smsRecord==null) {break;}
					if(!smsRecord.getNumberInfo().isBlacklisted()) {
						dialogHelper.createNumberActionDialog(activity, smsRecord).show();
						break;
					}
					dialogHelper.finishActivity(activity);
					break;
			}
	
		}
	}

	/**
	 * Reads one row by id, builds a record from it and inserts that record. Example: type 4 with
	 * msgId 7 queries mmsUriWithId(7) using BlockLogRecord's projection. If the cursor is empty,
	 * uri stays null and the method returns false without deleting anything.
	 */
	private boolean restoreByType(Context context, int type, long msgId) {
		boolean result = false;
		Cursor cursor = null;
		int toastMessage = 0;

		try {
			Uri uri = null;

			if (type == 4) {
				cursor = context.getContentResolver().query(MmsUris.mmsUriWithId(msgId),
						BlockLogRecord.PROJECTION, null, null,
						null);
			} else {
				cursor = context.getContentResolver().query(SmsUris.smsUriWithId(msgId),
						AddressRecord.PROJECTION, null, null,
						null);
			}

			if (cursor != null && cursor.moveToFirst()) {
				ContentValues contentValues = new ContentValues();
				if (type == 4) {
					uri = SmsMmsUtils.insertMms(context, contentValues,
						BlockLogRecord.fromCursor(context, cursor));
					toastMessage = R.string.toast_restore_mms_success;
				} else {
					uri = SmsMmsUtils.insertSmsItem(context, contentValues,
						AddressRecord.fromCursor(context, cursor));
					toastMessage = R.string.toast_restore_sms_success;
				}
			}
			
			// The blocked row is deleted only after the insert returns a URI, so a failed insert
			// leaves the message where it was.
			if(uri != null) {
				CommonUtils.showToast(context, toastMessage);
				SmsMmsUtils.deleteMessage(context, msgId, type);
				result = true;
			}
		} catch (Exception e) {
			Logger.error("DialogHelperBlockMessage", e.toString());
		} finally {
			// Closing the cursor here also covers the path where an exception was thrown.
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}

	/**
	 * Same insert-then-delete order as restoreByType, with kind 4 fixed.
	 */
	private boolean restoreMms(Context context,
			BlockLogRecord record) {
		try {
			Uri uri = SmsMmsUtils.insertMms(context, new ContentValues(),
					record);
			if (uri != null) {
				CommonUtils.showToast(context, R.string.toast_restore_mms_success);
				SmsMmsUtils.deleteMessage(context, record.getId(), 4);
				return true;
			}
		} catch (Exception e) {
			Logger.error("DialogHelperBlockMessage", e.toString());
		}
		return false;
	}

	private boolean restoreSms(Context context,
			AddressRecord record) {
		try {
			Uri uri = SmsMmsUtils.insertSmsItem(context,
					new ContentValues(), record);
			if (uri != null) {
				CommonUtils.showToast(context, R.string.toast_restore_sms_success);
				// Kind 2 is fixed here, where restoreByType passes the caller's kind.
				SmsMmsUtils.deleteMessage(context, record.getId(), 2);
				return true;
			}
		} catch (Exception e) {
			Logger.error("DialogHelperBlockMessage", e.toString());
		}
		return false;
	}

	/**
	 * Keys are Long ids and values are Integer kinds. Kind 4 ids are deleted one at a time; all
	 * others go in one selection. Example: {10→2, 11→2, 12→4} gives "_id in(10,11)" (in HashMap
	 * order) plus deleteMessage(12, 4).
	 */
	private void deleteMessagesByMap(Context context, HashMap messageKinds) {
		StringBuffer smsIds = null;
		LinkedList mmsIds = null;
		try {
			if ((messageKinds != null) && (messageKinds.size() > 0)) {
				smsIds = new StringBuffer();
				mmsIds = new LinkedList();
				Iterator iterator = messageKinds.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					if (((Integer) entry.getValue()).intValue() == 4)
						mmsIds.add((Long) entry.getKey());
					else
						smsIds.append(entry.getKey()).append(",");
				}
			}
			if ((smsIds != null) && (smsIds.length() > 0)) {
				// Turns the trailing comma into the closing parenthesis, so "10,11," becomes
				// "10,11)".
				smsIds.replace(smsIds.length() - 1,
						smsIds.length(), ")");
				smsIds.insert(0, "_id in(");
				SmsMmsUtils.deleteBySelection(context,
						smsIds.toString());
			}
			// mmsIds is null only when the map was null or empty.
			if (mmsIds == null)
				return;
			Iterator iterator = mmsIds.iterator();
			while (iterator.hasNext()) {
				Long mmsId = (Long) iterator.next();
				SmsMmsUtils.deleteMessage(context,
						mmsId.longValue(), 4);
			}
		} catch (Exception e) {
			// Cast errors from wrong key or value types are logged and swallowed; SMS rows may
			// already be deleted by then.
			Logger.info("DialogHelperBlockMessage", e.toString(),
					e);
		}
	}

	/**
	 * Passes the kind through to the delete call, so 4 removes an MMS row and any other value is
	 * handled inside SmsMmsUtils.
	 */
	private void deleteByKind(Context context, int kind,
			long messageId) {
		// The kind is passed through unchanged.
		SmsMmsUtils.deleteMessage(context, messageId, kind);
	}
}
