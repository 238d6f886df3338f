/*
 * Downloads an update package in the background while a horizontal progress dialog is shown, then
 * hands the file to the system installer. The constructor builds the dialog and onPreExecute shows
 * it. doInBackground passes the dialog to VersionManager.downloadApk and keeps the returned file
 * in apkFile. onPostExecute checks that file, either installs it or reports failure, and dismisses
 * the dialog; the dialog's cancel button goes through DownloadCancelListener.
 */
package com.welrerio.scimitarlb.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.update2.UpdateInfo;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.PreferenceHelper;

import java.io.File;

public class ApkDownloadTask extends AsyncTask<UpdateInfo, Integer, String> {
    private Context context;
    ProgressDialog progressDialog = null;
    private File apkFile;

    public ApkDownloadTask(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setButton(this.context.getResources().getString(
                R.string.button_item_cancel), new DownloadCancelListener(this));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.upgrade_downloading);
        progressDialog.setCancelable(false);
    }

    protected String downloadApk(UpdateInfo... params) {
        try {
            // Any exception is printed and swallowed, leaving apkFile unchanged (null on a fresh
            // task). The result string is always null.
            apkFile = VersionManager.downloadApk(params[0], progressDialog, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void installApk(String result) {
        // A missing or zero-length file is treated as a failed download and only produces the
        // failure toast.
        if (apkFile != null && apkFile.length() > 0) {
            Intent intent = new Intent();
            // NEW_TASK lets startActivity work when the context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
            PreferenceHelper.recordUpgradeTime(context);
        } else {
            CommonUtils.showToast(context, R.string.upgrade_toast_download_file_failed);
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    protected void updateProgress(Integer... values) {
        // Each reported value is an increment added to the current progress; for example, 40 plus
        // 5 shows 45.
        progressDialog.setProgress(progressDialog.getProgress() + values[0]);
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(UpdateInfo... params) {
        return downloadApk(params);
    }

    @Override
    protected void onPostExecute(String result) {
        installApk(result);
    }

    @Override
    protected void onPreExecute() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }

}
