/*
 * Keeps the keyword screen's save button in step with the edited text by calling updateButtonState
 * before and after each edit.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.text.Editable;
import android.text.TextWatcher;

class AddKeywordTextWatcher implements TextWatcher {

	final ActivityAddKeyword activity;
	AddKeywordTextWatcher(ActivityAddKeyword activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Here s still holds the text from before the edit, so the call after the edit sets the
		// final state.
		activity.updateButtonState(s, activity.saveButton);	
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateButtonState(s, activity.saveButton);			
	}

}
