/*
 * Adds phone numbers to the blocked-number store in the background and, when asked, copies each
 * number's matching call log, SMS inbox and MMS inbox records through helper calls, deleting each
 * original once its copy has been inserted. execute takes five params: the numbers (a String[] for
 * operation 40, a single String for operation 41), a name, a number type, a flag mask and a
 * Boolean that turns record import on. onPreExecute shows a horizontal progress dialog,
 * doInBackground runs runImport, each publishProgress(1) advances the dialog by one, and
 * onPostExecute dismisses the dialog and reports resultUri to the activity. resultUri is shared
 * state: it seeds the inserts or names the entry to update, and a null value at the end makes the
 * activity treat the import as cancelled.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.CallLogCompat;
import com.welrerio.scimitar.blacklist.databases.TelephonyUris;
import com.welrerio.scimitar.blacklist.ui.item.AddressRecord;
import com.welrerio.scimitar.blacklist.ui.item.BlockLogRecord;
import com.welrerio.scimitar.blacklist.ui.item.CallLogEntry;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.CallLogHelper;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

public class ImportBlacklistTask extends AsyncTask {
    private ActivityAddBlacklist activity;
    private final ProgressDialog progressDialog;
    private int operation;

    private Uri resultUri;

    public ImportBlacklistTask(ActivityAddBlacklist activity, Uri resultUri, int operation) {
        this.activity = activity;
        this.resultUri = resultUri;
        this.operation = operation;

        // The dialog is built here with the activity as context, so it already exists when
        // onPreExecute configures and shows it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(R.string.pro_toast_import_now);
    }

    /**
     * Inserts each normalized number and resets the dialog range to the number count, so three
     * numbers give max 3 and three one-step updates. A null or empty array returns before the
     * dialog is touched.
     */
    private void importNumbers(Context context, String[] numbers,
            String name, int numberType, int flagMask) {
        if (numbers == null || numbers.length < 1) {
            return;
        }

        progressDialog.setMax(numbers.length);
        progressDialog.setProgress(0);
        try {
            for (String number : numbers) {
                // Each insert receives the previous result URI and replaces it with its own
                // result, so after the loop resultUri holds whatever the last insert returned.
                resultUri = BlacklistUtils.insertBlockedNumber(
                        context, name, CommonUtils.normalizePhoneNumber(number), numberType, flagMask, resultUri);
                publishProgress(1);
            }
        } catch (Exception e) {
            // The first failure ends the loop; numbers already inserted stay, and the task still
            // goes on to record import.
            Logger.error("ImportBlockLogDialog", e.toString());
        }
    }

    /**
     * Opens all three cursors first so their combined row count can size the progress dialog, then
     * works through call log, SMS and MMS in that order, closing each cursor in its own finally. A
     * query that failed yields a null cursor, which counts as zero rows.
     */
    private void importNumberRecords(ContentResolver resolver, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        int recordCount = 0;
        String number = CommonUtils.normalizePhoneNumber(phoneNumber);
        Cursor callLogCursor = queryCallLog(resolver, number);
        Cursor smsCursor = querySms(resolver, number);
        Cursor mmsCursor = queryMms(resolver, number);

        if (callLogCursor != null) {
            recordCount += callLogCursor.getCount();
        }
        if (smsCursor != null) {
            recordCount += smsCursor.getCount();
        }
        if (mmsCursor != null) {
            recordCount += mmsCursor.getCount();
        }

        // Example: 2 call log rows, 3 SMS and 0 MMS give max 5; when several numbers are imported,
        // the range is reset for each number.
        progressDialog.setMax(recordCount);
        progressDialog.setProgress(0);

        if (recordCount == 0) {
            // nothing to import, release the empty cursors
            if (callLogCursor != null) {
                callLogCursor.close();
            }
            if (smsCursor != null) {
                smsCursor.close();
            }
            if (mmsCursor != null) {
                mmsCursor.close();
            }
            return;
        }

        // call log items
        try {
            // An exception inside this loop is logged and ends only the call log pass; the SMS and
            // MMS passes still run.
            if (callLogCursor != null) {
                try {
                    while (callLogCursor.moveToNext()) {
                        // 插入到CallLog表
                        CallLogHelper.insertCallLog(activity, CallLogHelper.fillCallLogValues(
                                new ContentValues(), CallLogEntry.fromCursor(activity, callLogCursor)));

                        // 删除拷贝的CallLog记录
                        long id = callLogCursor.getLong(callLogCursor.getColumnIndexOrThrow("_id"));
                        // The delete comes only after insertCallLog has returned, and it is keyed
                        // by the source row's _id.
                        CallLogHelper.deleteCallLogById(activity, id);
                        publishProgress(1);
                    }
                } catch (Exception e) {
                    Logger.error("ImportBlockLogDialog", (new StringBuilder("import call:")).append(e.toString()).toString(), e);
                }
            }
        } finally {
            if (callLogCursor != null) {
                callLogCursor.close();
            }
        }

        // sms items
        try {
            if (smsCursor != null) {
                try {
                    while (smsCursor.moveToNext()) {
                        // 插入到Sms表
                        SmsMmsUtils.insertSms(activity, SmsMmsUtils.buildSmsValues(
                                new ContentValues(), AddressRecord.fromCursor(activity, smsCursor), 2));

                        // 删除拷贝的Sms记录
                        long id = smsCursor.getLong(smsCursor.getColumnIndexOrThrow("_id"));
                        // Follows the same insert-then-delete order as the call log pass.
                        SmsMmsUtils.deleteById(activity, id, 2);
                        publishProgress(1);
                    }
                } catch (Exception e) {
                    Logger.error("ImportBlockLogDialog", (new StringBuilder("import sms:")).append(e.toString()).toString(), e);
                }
            }
        } finally {
            if (smsCursor != null) {
                smsCursor.close();
            }
        }

        // mms items
        try {
            if (mmsCursor != null) {
                while (mmsCursor.moveToNext()) {
                    // 插入到Mms表
                    long id = mmsCursor.getLong(mmsCursor.getColumnIndexOrThrow("_id"));

                    // ContentUris.parseId reads the new message id from the last segment of the
                    // returned URI, and the original's parts are copied to it before the original
                    // is deleted, so the delete has to come last.
                    BlockLogRecord blockLogRecord = BlockLogRecord.fromCursor(activity, mmsCursor);
                    Uri uri = SmsMmsUtils.insertRecord(activity,
                            SmsMmsUtils.buildMmsValues(new ContentValues(), blockLogRecord, number));

                    // 复制到Part表
                    SmsMmsUtils.copyParts(activity, id, ContentUris.parseId(uri));

                    // 删除拷贝的Mms记录
                    SmsMmsUtils.deleteById(activity, id, 4);
                    publishProgress(1);
                }
            }
        } catch (Exception e) {
            // Unlike in the other two passes, this catch wraps the whole loop; in every case a
            // failure ends only the MMS pass.
            Logger.error("ImportBlockLogDialog",
                    (new StringBuilder("import mms:")).append(e.toString()).toString(), e);
        } finally {
            if (mmsCursor != null) {
                mmsCursor.close();
            }
        }
    }

    /**
     * Expects at least five params. params[0] is type-checked separately for each operation, so a
     * wrong type there does no work but resultUri is still reported. Returns null on every path.
     */
    protected Void runImport(Object... params) {
        // Any mismatched type skips all work, which leaves resultUri as the constructor received
        // it for onImportFinished.
        if (!(params[1] instanceof String) || !(params[2] instanceof Integer) || !(params[3] instanceof Integer)
                || !(params[4] instanceof Boolean)) {
            return null;
        }

        // read parameters
        String name = (String) params[1];
        int numberType = ((Integer) params[2]).intValue();
        int flagMask = ((Integer) params[3]).intValue();
        boolean importRecords = ((Boolean) params[4]).booleanValue();

        // analyze operation type
        switch (operation) {
        // Inserts every number first, then imports records number by number, with each number
        // restarting the progress range.
        case 40: {
                if (params[0] instanceof String[]) {
                    String numbers[] = (String[]) params[0];
                    importNumbers(activity, numbers, name, numberType, flagMask);

                    if (importRecords) {
                        ContentResolver resolver = activity.getContentResolver();
                        int i = numbers.length;
                        for (int j = 0; j < i; j++) {
                            importNumberRecords(resolver, numbers[j]);
                        }
                    }
                }
                break;
            }

            // Updates the existing entry at resultUri instead of inserting one. A false result
            // clears resultUri so the activity is told the save was cancelled, while records are
            // still imported when requested.
            case 41: {
                if (params[0] instanceof String) {
                    String number = (String) params[0];

                    if (!BlacklistUtils.updateBlockedNumber(
                            activity, resultUri, name, numberType, flagMask)) {
                        resultUri = null;
                    }
                    if (importRecords) {
                       importNumberRecords(activity.getContentResolver(), number);
                    }
                }
            }
            default:
                break;
        }

        return null;
    }

    /**
     * Selects call log rows whose projection[2] column matches the number bound as the only
     * argument and whose projection[1] value is 1 or 3. Returns null if the query throws.
     */
    private Cursor queryCallLog(ContentResolver resolver, String number) {
        Cursor cursor = null;
        try {
            String projection[] = CallLogEntry.getProjection(false);
            StringBuilder sb = new StringBuilder();
            sb.append(NumberInfo.buildNumberEqualsParam(projection[2]));
            sb.append(" AND ");
            sb.append(projection[1]);
            sb.append(" IN (");
            sb.append(1);
            sb.append(",");
            sb.append(3);
            sb.append(")");
            cursor = resolver.query(CallLogCompat.getCallLogUri(), projection, sb.toString(),
                    new String[] {number}, null);
        } catch (Exception e) {
            Logger.error("ImportBlockLogDialog", (new StringBuilder("import calllog:")).append(
                    e.toString()).toString());
        }
        return cursor;
    }

    /**
     * Selects SMS inbox rows whose projection[2] column matches the number; returns null on
     * failure.
     */
    private Cursor querySms(ContentResolver resolver, String number) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(TelephonyUris.smsInboxUri(),
                    AddressRecord.PROJECTION,
                    NumberInfo.buildNumberEqualsParam(AddressRecord.PROJECTION[2]),
                            new String[] {number}, null);
        } catch (Exception exception) {
            Logger.error(
                    "ImportBlockLogDialog", (new StringBuilder("import sms:")).append(exception.toString()).toString());
        }
        return cursor;
    }

    /**
     * Selects MMS inbox rows by the thread id that TelephonyUris gives for the number. The
     * projection is copied before slot 2 is replaced with the number, so the shared
     * BlockLogRecord.PROJECTION array is not changed. Returns null on failure.
     */
    private Cursor queryMms(ContentResolver resolver, String number) {
        Cursor cur = null;
        try {
            long l = TelephonyUris.getOrCreateThreadId(activity, number);
            String[] strings = new String[BlockLogRecord.PROJECTION.length];
            System.arraycopy(BlockLogRecord.PROJECTION, 0, strings, 0, strings.length);
            strings[2] = number;
            cur = resolver.query(
                    TelephonyUris.mmsInboxUri(), strings,
                    (new StringBuilder("thread_id=")).append(l).toString(), null, null);
        } catch (Exception e) {
            Logger.error("ImportBlockLogDialog",
                    (new StringBuilder("import mms:")).append(e.toString()).toString());
        }
        return cur;
    }

    /**
     * Runs on the UI thread. It waits 300 ms before dismissing a dialog that is showing and
     * ignores any error there; then a null resultUri leads to onCancel, and any other value leads
     * to onSaveComplete with that URI.
     */
    protected void onImportFinished(Void result) {
        if (progressDialog.isShowing()) {
            try {
                Thread.sleep(300L);
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        }

        if (resultUri == null) {
            activity.onCancel();
        } else {
            activity.onSaveComplete(resultUri);
        }
    }

    /**
     * Adds values[0] to the current progress; every publishProgress call here passes 1.
     */
    protected void updateProgress(Integer... values) {
        progressDialog.setProgress(progressDialog.getProgress() + values[0].intValue());
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // runImport returns null on every path, so onPostExecute always receives null.
        return runImport(params);
    }

    @Override
    protected void onPostExecute(Object object) {
        onImportFinished((Void) object);
    }

    @Override
    protected void onPreExecute() {
        // The style is set before show, because ProgressDialog applies its style when it is first
        // shown.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // Copies the raw Object values into an Integer array, which works because publishProgress
        // is only ever given Integer values here.
        Integer progress[] = new Integer[values.length];
        System.arraycopy(values, 0, progress, 0, progress.length);
        updateProgress(progress);
    }
}
