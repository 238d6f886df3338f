/*
 * Give-up button of the update dialog. It records the upgrade time through PreferenceHelper, as
 * starting a download does, and then dismisses the dialog.
 */
package com.welrerio.scimitarlb.update;

import android.content.DialogInterface;

import com.welrerio.scimitarlb.util.PreferenceHelper;

class UpgradeLaterListener implements DialogInterface.OnClickListener {
    final UpgradeInfoDialog dialog;

    UpgradeLaterListener(UpgradeInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        PreferenceHelper.recordUpgradeTime(dialog.context);
        dialogInterface.dismiss();
    }

}
