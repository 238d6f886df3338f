/*
 * Keeps the add screen's save button in step with the input by recomputing its state before and
 * after every edit.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {
	final ActivityAddBlacklist activity;

	InputTextWatcher(ActivityAddBlacklist activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		activity.updateButtonState(editable, activity.saveButton);
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		// This call receives the text before the change; afterTextChanged then settles the final
		// state.
		activity.updateButtonState(text, activity.saveButton);
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
