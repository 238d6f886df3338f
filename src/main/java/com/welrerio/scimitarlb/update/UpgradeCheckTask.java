/*
 * Checks in the background whether a newer app version exists and reports the outcome in one of
 * two modes. With no target set, the check is interactive: a hold dialog stays up while checking,
 * failure and up-to-date results are toasted, and a newer version opens the update dialog at once.
 * After setTarget, the check runs without dialogs or toasts, and a newer version posts a
 * notification. That notification's intent reopens the target activity with the update details as
 * extras, which showUpdateFromIntent later reads back. doInBackground stores the fetched info in
 * updateInfo for onPostExecute to use.
 */
package com.welrerio.scimitarlb.update;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.update2.UpdateInfo;
import com.welrerio.scimitarlb.util.CommonUtils;

public class UpgradeCheckTask extends AsyncTask<String, Integer, String> {
    /**
     * Indexes 0 to 2 hold the failure, up-to-date and newer codes, which handleResult parses back
     * to -1, 0 and 1.
     */
    private final String[] resultCodes = new String[] { "-1", "0", "1" };
    private Context context;
    private UpdateInfo updateInfo;
    private AlertDialog holdDialog;
    /**
     * Null selects the interactive mode; both onPreExecute and handleResult branch on it.
     */
    private Class targetClass;
    private Intent intent;

    public UpgradeCheckTask(Context context) {
        this.context = context;
    }

    public static void showUpdateFromIntent(Context context, Intent intent, Class requester,
            UpdateInfo updateInfo) {
        // The dialog is created first but shown only if the chosen info is newer and has a
        // non-empty URL.
        UpgradeInfoDialog infoDialog = new UpgradeInfoDialog(context);
        // The extras are used only when the intent's component short class name is a suffix of
        // requester.toString() and isNewer is true. For example, requester com.a.Main prints as
        // "class com.a.Main", which ends with the short name .Main. getComponent is reached only
        // when both the intent and the requester are non-null.
        if (intent == null || requester == null
                || !requester.toString().endsWith(intent.getComponent().getShortClassName())
                || !intent.getBooleanExtra("isNewer", false)) {
            // Only a call with neither an intent nor a requester keeps the passed info; the
            // interactive path makes such a call when setTarget was never used. Every other
            // mismatch replaces the info with a fresh UpdateInfo.
            if (intent == null && requester == null && updateInfo != null) {
                // keep the given update info
            } else {
                updateInfo = new UpdateInfo();
            }
        } else {
            updateInfo = new UpdateInfo();
            updateInfo.setMd5(intent.getStringExtra("md5"));
            updateInfo.setNewer(intent.getBooleanExtra("isNewer", true));
            updateInfo.setPackageName(intent.getStringExtra("packageName"));
            updateInfo.setReleaseNotesCn(intent.getStringExtra("releasenotes_cn"));
            updateInfo.setReleaseNotesEn(intent.getStringExtra("releasenotes_en"));
            updateInfo.setSize(intent.getStringExtra("size"));
            updateInfo.setUrl(intent.getStringExtra("url"));
            updateInfo.setVersion(intent.getStringExtra("version"));
        }
        if (updateInfo != null) {
            if (updateInfo.isNewer() && !TextUtils.isEmpty(updateInfo.getUrl())) {
                infoDialog.showDialog(updateInfo);
            }
        }

    }

    private void showNotification(Class requester) {
        String notification_title = context.getResources().getString(
                R.string.upgrade_notification_found_newer);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.notif_update_app,
                notification_title, System.currentTimeMillis());
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Each extra key here must match the key showUpdateFromIntent reads back.
        Intent intent = new Intent(context, requester);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("md5", updateInfo.getMd5());
        intent.putExtra("packageName", updateInfo.getPackageName());
        intent.putExtra("releasenotes_cn", updateInfo.getReleaseNotesCn());
        intent.putExtra("releasenotes_en", updateInfo.getReleaseNotesEn());
        intent.putExtra("size", updateInfo.getSize());
        intent.putExtra("url", updateInfo.getUrl());
        intent.putExtra("version", updateInfo.getVersion());
        intent.putExtra("isNewer", updateInfo.isNewer());
        // The request code and the notification id are both R.string.app_name. A later
        // newer-version notice therefore replaces the earlier one, and FLAG_UPDATE_CURRENT
        // refreshes the extras in the existing pending intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, notification_title, context.getResources()
                .getString(R.string.upgrade_notification_download_update), contentIntent);
        notificationManager.notify(R.string.app_name, notification);
    }

    // "1": newer version available, "0": already newest, "-1": check failed
    protected String checkUpdate(String... params) {
        // A null result counts as a failed check; otherwise the info is kept for handleResult and
        // showNotification.
        updateInfo = VersionManager.fetchUpdateInfo(context);
        if (updateInfo != null && updateInfo.isNewer()) {
            return resultCodes[2];
        } else if (updateInfo != null && !updateInfo.isNewer()) {
            return resultCodes[1];
        } else {
            return resultCodes[0];
        }
    }

    /**
     * Call this before execute, because onPreExecute reads targetClass to decide whether to show
     * the hold dialog.
     */
    public void setTarget(Class requester, Intent intent) {
        this.targetClass = requester;
        this.intent = intent;
    }

    protected void handleResult(String result) {
        switch (Integer.parseInt(result)) {
            case -1:
                // Only interactive checks create a hold dialog, so a check with a target skips
                // both the dismissal and the toast.
                if (holdDialog != null && holdDialog.isShowing()) {
                    holdDialog.dismiss();
                }
                if (targetClass == null) {
                    CommonUtils.showToast(context, R.string.upgrade_toast_update_failed);
                }
                break;

            case 0:
                if (holdDialog != null && holdDialog.isShowing()) {
                    holdDialog.dismiss();
                }
                if (targetClass == null) {
                    CommonUtils.showToast(context, R.string.upgrade_toast_already_newest);
                }
                break;

            case 1:
                // A check with a target only posts a notification. The interactive branch passes a
                // null requester, so showUpdateFromIntent keeps the fetched info whenever no
                // intent was set.
                if (targetClass != null) {
                    showNotification(targetClass);
                } else {
                    if (holdDialog != null && holdDialog.isShowing()) {
                        holdDialog.dismiss();
                    }
                    showUpdateFromIntent(context, intent, targetClass, updateInfo);
                }
                break;

            default:
                break;
        }
        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(String... params) {
        return checkUpdate(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        // The hold dialog cannot be cancelled by touch. Its cancel button, the back key and any
        // dismissal all end in task.cancel(true), after which onPostExecute does not run.
        if (targetClass == null) {
            holdDialog = UpgradeDialogs.createAlertDialog(
                    context,
                    R.string.upgrade_get_version_info,
                    R.string.upgrade_hold,
                    new HoldClickListener(this));
            holdDialog.setOnKeyListener(new BackKeyListener(this));
            holdDialog.setOnDismissListener(new CancelOnDismissListener(this));
            holdDialog.show();
        }
        super.onPreExecute();
    }

}
