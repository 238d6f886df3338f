/*
 * Static factories for the update flow's dialogs. One is a non-cancelable message dialog with only
 * a cancel button, used while checking. The other is a non-cancelable update dialog inflated from
 * dialog_checkupdate that shows the current and new versions, the package size and locale-specific
 * release notes, with download and give-up buttons.
 */
package com.welrerio.scimitarlb.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.update2.UpdateInfo;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.text.DecimalFormat;

public class UpgradeDialogs extends Dialog {

    public static AlertDialog createAlertDialog(Context context, int titleResId, int msgResId,
            android.content.DialogInterface.OnClickListener cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_dialog_alert);
        builder.setTitle(titleResId);
        builder.setMessage(msgResId);
        builder.setNegativeButton(R.string.button_item_cancel, cancel);
        builder.setCancelable(false);
        return builder.create();
    }

    public static AlertDialog createUpdateDialog(Context context, UpdateInfo updateInfo,
            int titleResId, android.content.DialogInterface.OnClickListener confirm,
            android.content.DialogInterface.OnClickListener cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View updateDialogLayout = inflater.inflate(
                R.layout.dialog_checkupdate, null);
        builder.setIcon(R.drawable.ic_dialog_alert);
        builder.setTitle(titleResId);
        builder.setView(updateDialogLayout);

        // The size is a byte count string converted to megabytes with at most two decimals; for
        // example, 1572864 gives 1.5MB and 5242880 gives 5MB. A non-numeric size makes parseFloat
        // throw NumberFormatException.
        String newSize = "Unknow size";
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getSize())) {
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.applyPattern("###.##");
            newSize = new StringBuilder(String.valueOf(decimalFormat.format(Float
                    .parseFloat(updateInfo.getSize()) / (1024 * 1024)))).append("MB").toString();
        }
        TextView titleView = (TextView) updateDialogLayout.findViewById(R.id.uprade_msg);
        titleView.setText(context.getString(R.string.upgrade_content_msg));

        TextView currentVersion = (TextView) updateDialogLayout
                .findViewById(R.id.currentVersionValue);
        String version = CommonUtils.getPackageInfo(context).versionName;
        currentVersion.setText(version);
        TextView newVersion = (TextView) updateDialogLayout.findViewById(R.id.newVersionValue);

        // The new version keeps the current version name up to its last dot and appends the
        // update's version; for example, current 2.3.10 with update 11 shows 2.3.11. A current
        // name without a dot shows the update version alone. If either value is empty, the field
        // keeps its layout text.
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getVersion())
                && !TextUtils.isEmpty(version)) {
            newVersion.setText(new StringBuilder(version.substring(0, version.lastIndexOf(".") + 1))
                    .append(updateInfo.getVersion()).toString());
        }

        TextView contentSize = (TextView) updateDialogLayout.findViewById(R.id.contentSize);
        contentSize.setText(newSize);

        TextView updateContentValue = (TextView) updateDialogLayout
                .findViewById(R.id.updateContentValue);
        // The release notes read updateInfo without a null check, so callers must pass non-null
        // info. Chinese notes are used when CommonUtils.isChinaLocale is true, English notes
        // otherwise.
        String content = CommonUtils.isChinaLocale(context) ? updateInfo.getReleaseNotesCn()
                : updateInfo.getReleaseNotesEn();
        updateContentValue.setText(content);

        builder.setPositiveButton(R.string.upgrade_btn_download, confirm);
        builder.setNegativeButton(R.string.upgrade_btn_giveup, cancel);
        builder.setCancelable(false);
        return builder.create();
    }

    protected UpgradeDialogs() {
        super(null);
    }

}
