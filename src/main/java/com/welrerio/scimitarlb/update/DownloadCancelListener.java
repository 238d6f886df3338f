/*
 * Cancel button of the download dialog. It sets VersionManager's shared cancelled flag, closes the
 * dialog and cancels the task, so onPostExecute, and with it the install step, does not run.
 */
package com.welrerio.scimitarlb.update;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {
    final ApkDownloadTask task;

    DownloadCancelListener(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VersionManager.cancelled = true;
        task.progressDialog.dismiss();
        task.cancel(true);
    }

}
