/*
 * Click handler for a view that contains the dialog's checkbox. It toggles the box and saves the
 * inverse of the new state through setShowInitAppOps, so ticking the box stores false.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;

class ToggleCheckBoxClickListener implements View.OnClickListener {
	final BlacklistEntryDialogs owner;
	private final Context context;
	
	ToggleCheckBoxClickListener(BlacklistEntryDialogs owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		CheckBox cb = (CheckBox) v.findViewById(R.id.dialog_check);
		cb.toggle();
		BlacklistPreferences.setShowInitAppOps(context, !cb.isChecked());
	}
}
