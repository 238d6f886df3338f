package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.welrerio.scimitar.blacklist.util.KeywordDbUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;

/**
 * Deletes keyword records off the UI thread. Type 51 deletes one record and type 52 a batch; there
 * is no result value.
 */
class KeywordDeleteTask extends AsyncTask<Object, Void, Void> {
	private ProgressDialog progressDialog = null;
	private int taskType = 0;
	private Activity activity = null;
	final BlockDialogHelper outer;

    /**
     * Constructor to create a DeleteTask object.
     *
     * @param helper The dialog helper that started the task.
     * @param activity The activity which is responsible for deleting
     * blocked records from the database.
     * @param messageId The id to produce the message that is displayed
     * while deleting items from the database.
     * @param taskType The type of delete task to perform.
     */
    public KeywordDeleteTask(BlockDialogHelper helper, Activity activity, int messageId, int taskType) {
    	outer = helper;
        this.activity = activity;
        this.taskType = taskType;
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setMessage(this.activity.getString(messageId));
    }

    /**
     * Executes the delete task.
     * @param params The parameters to supply to the task.
     */
    protected Void doInBackground(Object... params) {
        return runInBackground(params);
    }

    /**
     * Shows a popup while a delete task is in progress.
     */
    @Override
    protected void onPreExecute() {
        progressDialog.setProgressStyle(
                ProgressDialog.STYLE_SPINNER);

        try {
            // A finishing activity cannot show a window. The check and the catch keep the delete
            // running.
            if (!activity.isFinishing() &&
                    !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            Logger.error("DialogHelperKeyword", e.toString());
        }
    }

    /**
     * Removes popup from user's view.
     * @param result Void result.
     */
    @Override
    protected void onPostExecute(Void result) {
        handleResult(result);
    }

    protected Void runInBackground(Object... params) {
        // Type 51 expects (Long id, String keyword) and type 52 a HashMap of id to keyword. Other
        // types or mismatched params do nothing.
        switch (taskType) {
            case 51:
                if (!(params[0] instanceof Long) ||
                        !(params[1] instanceof String)) {
                    break;
                }

                long id = ((Long)params[0]).longValue();
                String keyword = ((String)params[1]);
                deleteKeyword(activity, id, keyword);
                break;

            case 52:
                if (!(params[0] instanceof HashMap)) {
                    break;
                }

                HashMap blockedMap = ((HashMap)params[0]);
                deleteKeywords(activity, blockedMap);
                break;
        }

        return null;
    }

    /**
     * Handles the result of the asynchronous deleting operation. The
     * method is responsible for closing the popup.
     *
     * @param result Void result placeholder.
     */
    protected void handleResult(Void result) {
        // Only closes the progress dialog; nothing is refreshed here.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    private void deleteKeyword(Context context, long id, String keyword) {
        KeywordDbUtils.deleteKeywordById(context, id, keyword);
    }

    /**
     * Builds one id selection and a matching keyword list. Example: {3="spam", 8="ad"} gives "_id
     * in(3,8)" and ["spam","ad"] in the same iteration order.
     */
    private void deleteKeywords(Context context, HashMap blockedMap) {
        try {
            StringBuffer buffer = null;    // records to be deleted
            LinkedList<String> keywordList = null; // keywords to be deleted

            // Guards against an empty map. Without it the replace below would produce "_id in)".
            if (blockedMap != null && blockedMap.size() > 0) {
                buffer = new StringBuffer("_id in(");
                keywordList = new LinkedList<String>();

                // Keys must be Long and values String. Otherwise the cast throws before any delete
                // runs.
                for (Long id : (Set<Long>) blockedMap.keySet()) {
                    buffer.append(id.longValue()).append(",");
                    keywordList.add((String) blockedMap.get(id));
                }

                buffer.replace(buffer.length() - 1, buffer.length(), ")");
            }

            if (buffer != null) {
                KeywordDbUtils.deleteKeywords(context, buffer.toString(), keywordList);
            }
        } catch (Exception e) {
            // Failures are only logged, and the caller is not told.
            Logger.warn("DialogHelperKeyword", e.toString());
        }
    }
}
