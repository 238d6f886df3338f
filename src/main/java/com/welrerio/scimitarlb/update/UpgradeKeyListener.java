/*
 * Key handler for the update dialog. It consumes a key whenever CommonUtils.isHardKey accepts
 * either the given key code or the event's own code, so such keys skip the dialog's default key
 * handling.
 */
package com.welrerio.scimitarlb.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrerio.scimitarlb.util.CommonUtils;

class UpgradeKeyListener implements DialogInterface.OnKeyListener {
    final UpgradeInfoDialog dialog;

    UpgradeKeyListener(UpgradeInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return CommonUtils.isHardKey(keyCode) || CommonUtils.isHardKey(event.getKeyCode());
    }

}
