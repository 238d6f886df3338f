/*
 * Keeps the whitelist screen's OK button in step with the edited text by calling updateButtonState
 * before and after each edit.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.text.Editable;
import android.text.TextWatcher;

class AddWhitelistTextWatcher implements TextWatcher {

	final ActivityAddWhitelist activity;
	AddWhitelistTextWatcher(ActivityAddWhitelist activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// s is the text before the edit, so afterTextChanged decides the button's final state.
		activity.updateButtonState(s, activity.okButton);	
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateButtonState(s, activity.okButton);					
	}

}
