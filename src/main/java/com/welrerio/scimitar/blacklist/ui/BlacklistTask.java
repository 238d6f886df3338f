/*
 * Removes blocked numbers in the background behind a spinner dialog. Task code 31 removes one
 * entry by id; code 32 removes every id key of a map in a single delete. When the first parameter
 * is 1, each affected number's messages (deleteByAddress with 2 and 4) and call logs are deleted
 * too. On completion the spinner is dismissed, and the activity finishes only when the result is
 * true.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.CallLogHelper;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

class BlacklistTask extends AsyncTask {
	final BlacklistEntryDialogs owner;
	private ProgressDialog progressDialog;
	private Activity activity;
	private int taskCode;
	
	public BlacklistTask(BlacklistEntryDialogs owner, Activity activity, int messageCode, int taskCode) {
		this.owner = owner;
		this.activity = activity;
		this.taskCode = taskCode;
		// Built here with the given message string so it already exists when onPreExecute shows
		// it.
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setMessage(this.activity.getString(messageCode));
	}
	
	// wipeStandardSms == 1 also removes the number's messages and call logs
	private void applyAction(Context context, int wipeStandardSms, long itemId, String number) {
		// Case 0 has no break: it deletes the row and falls into case 1, whose guard then sees the
		// null number that runInBackground passes for 0 and skips the rest. With 1, the guard
		// needs a non-empty number and a positive id, and the row is deleted after the messages
		// and logs.
		switch (wipeStandardSms) {
		case 0:
			BlacklistUtils.deleteBlockedNumberById(context, itemId);
		case 1:
			if (!TextUtils.isEmpty(number) && itemId > 0) {
				SmsMmsUtils.deleteByAddress(context, number, 2);
				SmsMmsUtils.deleteByAddress(context, number, 4);
				CallLogHelper.deleteCallLogsByNumber(context, number);
				BlacklistUtils.deleteBlockedNumberById(context, itemId);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Turns the map's keys into one IN clause. For example, keys 3 and 7 first give "_id in(3,7,",
	 * then the trailing comma is replaced to yield "_id in(3,7)". The values, gathered in the same
	 * iteration order, are the numbers wiped when wipeStandardSms is 1. A null or empty map leaves
	 * selection null, so nothing is deleted. Exceptions are logged and swallowed.
	 */
	private void removeByMap(Context context, int wipeStandardSms, HashMap itemMap) {
		try {
			StringBuffer selection = null;
			LinkedList<String> numbers = null;
			if (itemMap != null && itemMap.size() > 0) {
				selection = new StringBuffer("_id in(");
				numbers = new LinkedList<String>();
				Iterator iterator = itemMap.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry e = (Map.Entry) iterator.next();
					selection.append(e.getKey()).append(",");
					numbers.add((String) e.getValue());
				}
				selection.replace(selection.length() - 1, selection.length(), ")");
			}
			if (selection != null) {
				BlacklistUtils.deleteBlockedNumbersWhere(context, selection.toString());
				if (wipeStandardSms == 1)
					removeNumbers(context, numbers);
			}
		} catch (Exception e) {
			Logger.info("DialogHelperBlacklist", e.toString());
		}
	}

	/**
	 * For each number, deletes both message kinds and the call logs; a null list does nothing.
	 */
	private void removeNumbers(Context context, LinkedList<String> numbers) {
		Logger.info("DialogHelperBlacklist", "remove all" + numbers);
		if (numbers != null) {
			for (String num : numbers) {
				Logger.info("DialogHelperBlacklist", num + "");
				SmsMmsUtils.deleteByAddress(context, num, 2);
				SmsMmsUtils.deleteByAddress(context, num, 4);
				CallLogHelper.deleteCallLogsByNumber(context, num);
			}
		}
	}
	
	/**
	 * Code 32 expects (Integer wipe, HashMap). Code 31 expects (Integer wipe, Long id, Boolean
	 * finish), plus a String number at index 3 when wipe is 1. Code 31 returns the caller's finish
	 * flag, while a completed code 32 or an unknown code reaches false, so the activity stays
	 * open.
	 */
	protected Boolean runInBackground(Object... params) {
		Boolean returnValue = null;
		switch (taskCode) {
		case 32: {
			if (params[0] instanceof Integer && params[1] instanceof HashMap) {
				int wipeStandardSms = (Integer) params[0];
				HashMap itemMap = (HashMap) params[1];
				removeByMap(activity, wipeStandardSms, itemMap);
			} else {
				return returnValue;
			}
		}
			break;
		case 31: {
			if (params[0] instanceof Integer && params[1] instanceof Long) {
				int wipeStandardSms = (Integer) params[0];
				long itemId = (Long) params[1];
				String number = null;
				if (wipeStandardSms == 1) {
					if (params[3] instanceof String) {
						number = (String) params[3];
					} else {
						return returnValue;
					}
				}
				applyAction(activity, wipeStandardSms, itemId, number);
				// This flag decides in finishTask whether the activity closes.
				returnValue = (Boolean) params[2];
			}
		}
			return returnValue;
		default:
			break;
		}
		returnValue = false;
		return returnValue;
	}

	protected void finishTask(Boolean result) {
		if (progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
			}
		}
		// A true result, which only code 31 can return, finishes the activity after the spinner is
		// gone.
		if (result) {
			this.activity.finish();
		}
	}
	
	@Override
	protected Object doInBackground(Object... args) {
		// Runs off the main thread; onPreExecute and onPostExecute surround it on the main thread.
		return runInBackground(args);
	}

	@Override
	protected void onPostExecute(Object result) {
		finishTask((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		try {
			// The spinner is not shown on a finishing activity, and any failure to show it is
			// logged.
			if (!this.activity.isFinishing()) {
				if (!progressDialog.isShowing()) {
					progressDialog.show();
				}
			}
		} catch (Exception e) {
			Logger.error("DialogHelperBlacklist", e.toString());
		}
	}
}
