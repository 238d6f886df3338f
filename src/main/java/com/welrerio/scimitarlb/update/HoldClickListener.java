/*
 * Cancel button of the hold dialog. Closing the dialog fires CancelOnDismissListener, which stops
 * the running update check.
 */
package com.welrerio.scimitarlb.update;

import android.content.DialogInterface;

class HoldClickListener implements DialogInterface.OnClickListener {
    final UpgradeCheckTask task;

    HoldClickListener(UpgradeCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }

}
