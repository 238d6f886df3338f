/*
 * Toggles a given CheckBox when the view it listens on is clicked; the owner reference is stored
 * but not used in onClick.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener
{
	final BlacklistEntryDialogs owner;
	private final CheckBox checkBox;

	CheckBoxToggleListener(BlacklistEntryDialogs owner, CheckBox checkBox)
	{
		this.owner = owner;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v)
	{
		checkBox.toggle();
	}
}
