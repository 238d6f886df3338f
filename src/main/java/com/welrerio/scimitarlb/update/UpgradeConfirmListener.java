/*
 * Download button of the update dialog. When the info has both a size and a URL and a network is
 * available, it starts an ApkDownloadTask, respecting the Wi-Fi-only setting, and records the
 * upgrade time. The dialog is dismissed in every case.
 */
package com.welrerio.scimitarlb.update;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.NetworkUtils;
import com.welrerio.scimitarlb.util.PreferenceHelper;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    final UpgradeInfoDialog dialog;

    UpgradeConfirmListener(UpgradeInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // If the size or the URL is missing, nothing happens apart from the dismissal.
        if (dialog.updateInfo != null && !TextUtils.isEmpty(dialog.updateInfo.getSize())
                && !TextUtils.isEmpty(dialog.updateInfo.getUrl())) {
            if (NetworkUtils.isNetworkAvailable(dialog.context)) {
                ApkDownloadTask downloadTask = new ApkDownloadTask(dialog.context);
                if (NetworkUtils.isWifiConnected(dialog.context)) {
                    downloadTask.execute(dialog.updateInfo);
                    PreferenceHelper.recordUpgradeTime(dialog.context);
                } else {
                    // Off Wi-Fi, the download starts only when the Wi-Fi-only preference is off.
                    // Otherwise a long toast warns about data use and nothing is downloaded.
                    if (!PreferenceHelper.isUpdateOnlyByWifi(dialog.context)) {
                        downloadTask.execute(dialog.updateInfo);
                        PreferenceHelper.recordUpgradeTime(dialog.context);
                    } else {
                        CommonUtils.showToast(dialog.context,
                                R.string.upgrade_toast_save_traffic_warnning, Toast.LENGTH_LONG);
                    }
                }
            } else {
                CommonUtils.showToast(dialog.context, R.string.upgrade_toast_no_data_connection);
            }
        }
        dialogInterface.dismiss();
    }

}
