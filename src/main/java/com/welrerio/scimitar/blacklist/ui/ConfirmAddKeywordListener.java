/*
 * OK button of KeywordDialogHelper's save-to-contact dialog. It carries the number captured when
 * the dialog was built through to the add-contact screen.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.welrerio.scimitar.blacklist.util.StartActivityUtils;

/**
 * Closes the dialog before starting the add-contact screen with the number and request code 28.
 */
class ConfirmAddKeywordListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final String number;
	final KeywordDialogHelper outer;

    ConfirmAddKeywordListener(KeywordDialogHelper helper, Context context, String number) {
    	outer = helper;
        this.context = context;
        this.number = number;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // The number is passed on exactly as given; a null or empty number is not filtered here.
        StartActivityUtils.addToContactsForResult(context, number,
                28);
    }
}
