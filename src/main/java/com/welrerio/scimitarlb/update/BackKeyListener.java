/*
 * When the back key is pressed, the hold dialog is dismissed and the event is consumed. The
 * dismissal fires CancelOnDismissListener, which cancels the check. Other keys pass through
 * unhandled.
 */
package com.welrerio.scimitarlb.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final UpgradeCheckTask task;

    BackKeyListener(UpgradeCheckTask task) {
        this.task = task;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            result = true;
        }
        return result;
    }

}
