/*
 * Lets the user add or edit one keyword in a single text field. onCreate inflates the layout,
 * wires the two buttons and a text watcher, and then the intent action selects add or edit mode.
 * Edit mode loads the keyword by its "_id" extra and prefills the field. Save writes through
 * KeywordDbUtils, inserting in add mode or updating in edit mode, and closes the screen; Cancel
 * only closes it.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.KeywordUris;
import com.welrerio.scimitar.blacklist.ui.item.KeywordItem;
import com.welrerio.scimitar.blacklist.util.KeywordDbUtils;
import com.welrerio.scimitarlb.base.BaseActionBarActivity;
import com.welrerio.scimitarlb.util.Logger;

public class ActivityAddKeyword extends BaseActionBarActivity implements View.OnClickListener {
    
    Button saveButton;

    private Button cancelButton;
    
    private EditText keywordEdit;
    
    /**
     * Set only in edit mode when the id loads.
     */
    private KeywordItem editingKeyword;
    
    private static final String WHERE = "ActivityAddKeyword";

    // Modes derived from the intent action
    private static final int MODE_ADD_KEYWORD = 1;
    private static final int MODE_EDIT_KEYWORD = 2;
    
    private void initViews() {
        saveButton = (Button) findViewById(android.R.id.button3);
        saveButton.setText(R.string.button_item_save);
        saveButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(android.R.id.button1);
        cancelButton.setText(R.string.button_item_cancel);
        cancelButton.setOnClickListener(this);
        // The keyword field uses the addblacklist_number view id.
        keywordEdit = (EditText) findViewById(R.id.addblacklist_number);
        keywordEdit.addTextChangedListener(new AddKeywordTextWatcher(this));
    }
    
    private void handleIntent(Intent intent) {
        handleIntentAction(intent, intent.getAction());
    }
    
    /**
     * Add mode leaves the field empty, so the save button starts disabled. In edit mode a missing
     * row logs, cancels and finishes.
     */
    private void handleIntentAction(Intent intent, String action) {
        int mode = getIntentMode(action);
        switch (mode) {
            case MODE_ADD_KEYWORD:
                // do nothing now, use default empty data
                break;
            case MODE_EDIT_KEYWORD:
                setTitle(R.string.activity_title_editkeyword);
                editingKeyword = loadKeyword(intent.getLongExtra("_id",
                        -1));
                if (editingKeyword != null) {
                    keywordEdit.setText(editingKeyword.getKeyword());
                    keywordEdit.setSelection(keywordEdit.getText().length());
                } else {
                    Logger.error(WHERE, "Intent'id is error!");
                    setResult(Activity.RESULT_CANCELED, null);
                    finish();
                }
                break;
        }
        updateButtonState(keywordEdit.getText(), saveButton);
    }

    /**
     * Only ACTION_EDIT selects edit mode; every other action, including null, means add. onClick
     * derives the mode again from the launch intent.
     */
    private int getIntentMode(String action) {
        if (TextUtils.equals(Intent.ACTION_EDIT, action)) {
            return MODE_EDIT_KEYWORD;
        }
        return MODE_ADD_KEYWORD;
    }
    
    void updateButtonState(CharSequence seq, Button button) {
        // Any non-empty text enables saving, including text made only of spaces, which onClick
        // trims down to an empty string.
        if (TextUtils.isEmpty(seq)) {
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
    }
    
    /**
     * Returns an item from the first row for this id, or null when there is no cursor, no row or
     * an exception. The cursor is closed in every case.
     */
    private KeywordItem loadKeyword(long id) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(
                    KeywordUris.keywordUriWithId(id),
                    KeywordItem.PROJECTION, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return KeywordItem.create(this, cursor, null);
                }
            }
        } catch (Exception e) {
            Logger.error(WHERE, e.toString(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            final int intentMode = getIntentMode(getIntent().getAction());
            String keyword = keywordEdit.getText().toString().trim();
            if (intentMode == MODE_EDIT_KEYWORD) {
                // In edit mode the screen saves and closes only when the trimmed keyword is
                // non-empty and reportKeywordExists returns false. Otherwise it stays open with nothing
                // written.
                if (!TextUtils.isEmpty(keyword)) {
                    if (!KeywordDbUtils.reportKeywordExists(this, keyword)) {
                        // updateKeyword receives the row URI, the new keyword, null and the
                        // previous keyword.
                        KeywordDbUtils.updateKeyword(this, KeywordUris.keywordUriWithId(editingKeyword
                                .getId()), keyword, null, editingKeyword.getKeyword());
                        finish();
                    }
                }
            } else {
                // Add mode inserts the trimmed keyword into the keyword table and closes the
                // screen.
                KeywordDbUtils.insertKeyword(this, keyword, null, KeywordUris.keywordUri());
                finish();
            }
        } else {
            // Any other clicked view, which here is only the cancel button, closes the screen
            // without setting a result.
            finish();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addkeyword);
        // initViews must run before handleIntent, which fills keywordEdit and sets saveButton's
        // state.
        initViews();
        handleIntent(getIntent());
    }
}
