/*
 * Holds the context and update info that the update dialog's listeners read, and builds and shows
 * that dialog with its confirm, later and key listeners.
 */
package com.welrerio.scimitarlb.update;

import android.app.AlertDialog;
import android.content.Context;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.update2.UpdateInfo;

public class UpgradeInfoDialog {
    Context context;
    UpdateInfo updateInfo;
    private AlertDialog dialog;
    
    public UpgradeInfoDialog(Context context) {
        this.context = context;
    }
    
    public void showDialog(UpdateInfo updateInfo) {
        // Only the first info passed is stored. Later calls build the dialog from their own
        // argument, while the listeners still read the stored info.
        if (this.updateInfo == null) {
            this.updateInfo = updateInfo;
        }
        dialog = UpgradeDialogs.createUpdateDialog(context, updateInfo,
                R.string.upgrade_info_title,
                new UpgradeConfirmListener(this), new UpgradeLaterListener(this));
        dialog.setOnKeyListener(new UpgradeKeyListener(this));
        dialog.show();
    }
    
}
