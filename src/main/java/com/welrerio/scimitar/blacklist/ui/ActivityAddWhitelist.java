/*
 * Shows a form for a phone number and an optional name, fills it from the launching intent or from
 * a stored record being edited, and saves it on OK. onCreate looks up the views first and then
 * reads the intent, because initFromAction writes into those views. resolveIntentType turns the
 * intent action into a code from 1 to 4. initFromAction and onClick both use that code, so the
 * save path matches the way the form was filled. An edit goes straight to AddNumbersTask with the
 * record's URI. A new entry first builds a selection with BlacklistUtils.buildNumbersSelection,
 * and a non-empty result shows a confirmation dialog before saving.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.databases.CallLogCompat;
import com.welrerio.scimitar.blacklist.databases.ContactUris;
import com.welrerio.scimitar.blacklist.databases.TelephonyUris;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistItem;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitarlb.base.BaseActionBarActivity;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

public class ActivityAddWhitelist extends BaseActionBarActivity implements
		View.OnClickListener {
	private static final String TAG = "ActivityAddWhitelist";

	private EditText nameEditText;

	private EditText numberEditText;

	private Button cancelButton;
	Button okButton;
	/**
	 * The record being edited. It is set only for the EDIT action (type 4); onClick uses it for
	 * the target URI and returnResult invalidates it.
	 */
	private BlacklistItem whitelistItem;

	/**
	 * Only builds the dialog, and the caller shows it; OK hands name, selection, type and numbers
	 * to WhitelistSaveClickListener.
	 */
	private Dialog buildConfirmDialog(String confirmedString,
			String[] handlerArray, String destination, Uri imgUri,
			String nameStr, int type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialog_check_black_title);
		builder.setMessage(R.string.dialog_check_black_message);

		builder.setPositiveButton(R.string.button_item_ok,
				new WhitelistSaveClickListener(this, nameStr, confirmedString,
						type, handlerArray));
		builder.setNegativeButton(R.string.button_item_cancel,
				new CancelWhitelistSaveListener(this));
		AlertDialog dialog = builder.create();
		return dialog;
	}

	/**
	 * Returns null when the cursor is null or empty, or when the query throws (the exception is
	 * logged), so callers must handle null; the cursor is closed in every case.
	 */
	private BlacklistItem queryWhitelistItem(long id) {
		BlacklistItem entry = null;
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(
					BlacklistUris.blacklistUriWithId(id),
					BlacklistItem.PROJECTION, null, null, null);
			if (cursor != null
					&& cursor.moveToFirst()) {
				entry = BlacklistItem.fromCursor(this, cursor, null);
			}
		} catch (Exception e) {
			Logger.error(TAG, e.toString(), e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return entry;
	}

	/**
	 * 从Intent中取出动作及相应行为操作
	 * @param intent
	 */
	private void handleIntent(Intent intent) {
		String action = intent.getAction();
		initFromAction(intent, action);
	}

	/**加载数据
	 * @param intent
	 * @param action
	 */
	private void initFromAction(Intent intent, String action) {
		// The caller can lock the number field by passing number_noedit=true; without that extra
		// the field stays focusable.
		numberEditText.setFocusable(!intent.getBooleanExtra(
				"number_noedit", false));
		int intentType = resolveIntentType(action);
		switch (intentType) {
		case 2:
		case 3: {
			String number = null;
			// For SHOW_OR_CREATE_CONTACT the number comes from the data URI, e.g. tel:12345 gives
			// the scheme-specific part "12345" before normalising; for VIEW it comes from the
			// "data1" extra.
			if (intentType == 3) {// 从联系人界面看
				number = CommonUtils.normalizePhoneNumber(intent.getData()
						.getSchemeSpecificPart());
			} else {
				number = intent
						.getStringExtra("data1");
			}
			if (isValidNumber(number)) {
				numberEditText.setText(number);
				numberEditText.setSelection(numberEditText.getText().length());
				nameEditText.setText(intent
						.getStringExtra("display_name"));
			} else {
				// finish() only schedules closing, so updateButtonState below still runs on the
				// finishing activity.
				Logger.error(TAG, "Intent is error!");
				setResult(RESULT_CANCELED, null);
				finish();
			}
			break;
		}
		case 4:
			setTitle(R.string.activity_title_editwhitelist);

			// A missing _id extra becomes -1 and is passed to the query unchanged.
			whitelistItem = queryWhitelistItem(intent.getLongExtra(
					"_id", -1L));
			if (whitelistItem != null) {
				numberEditText.setText(whitelistItem.getNumber());
				nameEditText.setText(whitelistItem.getName());
				nameEditText.setSelection(nameEditText.getText().length());
			} else {
				Logger.error(TAG, "Intent'id is error!");
				setResult(RESULT_CANCELED, null);
				finish();
			}
			break;
		default:
			break;
		}

		// Sets the starting state of the save button from the field's current text, e.g. an empty
		// field leaves it disabled.
		updateButtonState(numberEditText.getText(), okButton);
	}

	/**
	 * 更新按钮状态
	 * @param s
	 * @param btn
	 */
	void updateButtonState(CharSequence s, Button btn) {
		// Needs five or more characters, so "1234" disables and "12345" enables; null counts as
		// empty, and spaces count because nothing is trimmed here.
		if (!TextUtils.isEmpty(s) && s.length() >= 5) {
			btn.setEnabled(true);
		} else {
			btn.setEnabled(false);
		}
	}

	private boolean isValidNumber(String number) {
		boolean isValid = true;
		if (TextUtils.isEmpty(number)) {
			isValid = false;
			Logger.error(TAG, "the number come from interface is null");
		}
		return isValid;
	}

	private int resolveIntentType(String action) {
		// Default 1 covers a null action and any action not listed below; only VIEW,
		// SHOW_OR_CREATE_CONTACT and EDIT get 2, 3 and 4.
		int type = 1;

		if (TextUtils.equals("android.intent.action.VIEW", action)) {
			type = 2;
		} else if (TextUtils.equals(
				"com.android.contacts.action.SHOW_OR_CREATE_CONTACT", action)) {
			type = 3;
		} else if (TextUtils.equals("android.intent.action.EDIT", action)) {
			type = 4;
		}

		return type;
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		// button3 saves and button1 cancels; onClick tells them apart by reference.
		okButton = (Button) findViewById(android.R.id.button3);
		okButton.setText(R.string.button_item_save);
		okButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(android.R.id.button1);
		cancelButton.setText(R.string.button_item_cancel);
		cancelButton.setOnClickListener(this);
		numberEditText = (EditText) findViewById(R.id.addblacklist_number);
		nameEditText = (EditText) findViewById(R.id.addblacklist_name);
		numberEditText.addTextChangedListener(new AddWhitelistTextWatcher(this));
	}

	/**
	 * 通知相关数据已改变
	 */
	private void notifyChanges() {
		ContentResolver resolver = getContentResolver();
		// A null observer means every observer registered on these URIs is told of the change.
		resolver.notifyChange(TelephonyUris.conversationsUri, null);
		resolver.notifyChange(CallLogCompat.getCallLogUri(), null);
		resolver.notifyChange(ContactUris.phoneUri, null);
	}

	/**
	 * 取消并关闭界面
	 */
	public void cancel() {
		setResult(RESULT_CANCELED, null);
		finish();
	}

	/**
	 * 返回结果并关闭界面
	 * @param uri
	 */
	public void returnResult(Uri uri) {
		notifyChanges();
		if (whitelistItem != null) {
			whitelistItem.invalidate();
		}
		Intent intent = new Intent();
		intent.setData(uri);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 返回键监听
	 */
	@Override
	public void onBackPressed() {
		// The result is set before super, because the default back handling finishes the activity.
		setResult(RESULT_CANCELED, null);
		super.onBackPressed();
	}

	/**
	 * 点击功能键监听
	 */
	@Override
	public void onClick(View v) {
		if (v == okButton) {
			// Derives the code again from the current intent action, using the same mapping as
			// initFromAction.
			int type = resolveIntentType(getIntent().getAction());

			String nameStr = ("" + nameEditText.getText()).toString()
					.trim();
			String numberStr = numberEditText.getText().toString().trim();
			// The field may hold several numbers, e.g. "123456;78901" splits into two; only the
			// whole string is trimmed, not each piece.
			String[] numbers = numberStr.split(";");
			// An edit saves only the first piece, with code 41, to the edited record's URI.
			if (type == 4) {
				AddNumbersTask task = new AddNumbersTask(this,
						BlacklistUris.blacklistUriWithId(whitelistItem.getId()),
						41);
				task.execute(numbers[0], nameStr);
			} else {
				String confirmedString = BlacklistUtils.buildNumbersSelection(
						this, numbers, 1);
				if (!TextUtils.isEmpty(confirmedString)) {
					buildConfirmDialog(confirmedString, numbers, null, null,
							nameStr, 40).show();
				} else {
					// An empty selection skips the dialog and saves every piece with code 40 and a
					// null URI.
					AddNumbersTask task = new AddNumbersTask(this, null, 40);
					task.execute(numbers, nameStr);
				}
			}
		} else if (v == cancelButton) {
			cancel();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addwhitelist);

		initViews();
		handleIntent(getIntent());
	}
}
