/*
 * Cancels the update check, with interruption, whenever the hold dialog is dismissed.
 */
package com.welrerio.scimitarlb.update;

import android.content.DialogInterface;

class CancelOnDismissListener implements DialogInterface.OnDismissListener {
    final UpgradeCheckTask task;

    CancelOnDismissListener(UpgradeCheckTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        task.cancel(true);
    }

}
