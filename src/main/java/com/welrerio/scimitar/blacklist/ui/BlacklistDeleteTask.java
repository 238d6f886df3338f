/*
 * Deletes blacklisted numbers on a background thread while a spinner progress dialog is shown over
 * the host activity. The delete mode set in the constructor fixes what the first execute argument
 * must be. onPreExecute shows the dialog, doInBackground removes rows through BlacklistUtils, and
 * onPostExecute dismisses the dialog. With an unknown mode or a wrong argument type, nothing is
 * deleted and the dialog still opens and closes.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.HashMap;
import java.util.Iterator;

class BlacklistDeleteTask extends AsyncTask<Object, String, Void> {

	private Activity activity;
	private ProgressDialog progressDialog;

	private int deleteMode;

	final KeywordDialogHelper host;

	public BlacklistDeleteTask(KeywordDialogHelper host, Activity hostActivity, int deleteResource,
			int deleteMode) {
		this.host = host;
		this.activity = hostActivity;
		this.deleteMode = deleteMode;

		// The message comes from the given string resource; the spinner style is set later in
		// onPreExecute, just before showing.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(deleteResource));
	}

	private void removeEntry(Context ctx, long ByIdEntry) {
		BlacklistUtils.deleteBlockedNumberById(ctx, ByIdEntry);
	}

	private void removeEntries(Context ctx, HashMap dataEntries) {
		try {
			// Builds a SQL filter from the map keys; for example, keys 3, 8 and 15 give "_id
			// in(3,8,15," and the last comma becomes ")". A null or empty map leaves sb null, so
			// no delete is issued.
			StringBuffer sb = null;
			if (dataEntries != null && dataEntries.size() > 0) {
				sb = new StringBuffer();
				sb.append("_id in(");
				Iterator iter = dataEntries.keySet().iterator();
				while (iter.hasNext()) {
					// Keys must be Long; any other key type throws, is caught below, and nothing
					// is deleted.
					sb.append(((Long) iter.next()).longValue()).append(",");
				}

				sb.replace(sb.length() - 1, sb.length(), ")");
			}

			if (sb != null) {
				BlacklistUtils.deleteBlockedNumbersWhere(ctx, sb.toString());
			}

		} catch (Exception e) {
			// Failures are only logged, and the task still finishes and dismisses the dialog.
			Logger.info("DialogHelperWhitelist", e.toString());
		}
	}

	// mode 41 deletes a single entry by id, mode 42 deletes all entries whose ids are the map's keys
	@Override
	protected Void doInBackground(Object... params) {
		switch (deleteMode) {
		case 41:
				// A first argument of another type skips the delete without any error.
				if (params[0] instanceof Long) {
					long deleteByIdEntry = ((Long) params[0]).longValue();
					removeEntry(activity, deleteByIdEntry);
				}
				break;
		case 42:
				if (params[0] instanceof HashMap) {
					HashMap deleteEntries = (HashMap) params[0];
					removeEntries(activity, deleteEntries);
				}
				break;
		default:
			break;

		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// remove dialog
		if (progressDialog.isShowing()) {
			// Exceptions from dismiss are swallowed so that a finished activity does not break
			// completion.
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		try {
			// Shows only while the activity is still running and the dialog is not already up; any
			// failure is logged.
			if (!activity.isFinishing() && !progressDialog.isShowing()) {
				progressDialog.show();
			}
		} catch (Exception e) {
			Logger.error("DialogHelperWhitelist", e.toString());
		}
	}

}
