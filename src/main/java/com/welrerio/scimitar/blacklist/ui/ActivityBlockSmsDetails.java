/*
 * Shows one blocked SMS record, loaded from the content URI in the starting intent, and offers
 * actions on its sender: add to the blacklist or whitelist, call, reply, save as a contact, delete
 * or restore. onCreate finds the views and then loads the record, which either binds them or
 * closes the screen. Menu visibility is recomputed from the loaded record each time the menu is
 * prepared. Results from the list and contact screens reload the record and rebuild the menu.
 * Dialog ids 22 and 24 are shared by the menu handler, onActivityResult and onCreateDialog.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.AddressRecord;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.CallLogHelper;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.base.BaseActionBarActivity;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

public class ActivityBlockSmsDetails extends BaseActionBarActivity {
	private ImageView photoView;
	private TextView nameView, numberView, summaryView;
	/**
	 * Record behind the screen, set by loadItem; every menu action, dialog and visibility check
	 * dereferences it without a null check.
	 */
	private AddressRecord blockedItem;

	/**
	 * Reads only the first row of the intent's URI. Any exception is logged and handled like an
	 * empty result. If blockedItem is still null afterwards, the user gets a toast and the
	 * activity finishes; otherwise the views are rebound.
	 */
	private void loadItem(Intent intent) {
		Cursor cursor = null;
		try {
			cursor = this.getContentResolver().query(intent.getData(), AddressRecord.PROJECTION, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				blockedItem = AddressRecord.fromCursor(this, cursor);
			}
		} catch (Exception e) {
			Logger.error("ActivityBlockSmsDetails", e.toString(), e);
		} finally {
			// Closing in finally releases the cursor even when the query or the record parsing
			// throws.
			if (cursor != null)
				cursor.close();
		}
		if (blockedItem == null) {
			CommonUtils.showToast(this, R.string.toast_error_blocksms);
			this.finish();
		} else {
			this.bindViews();
		}
	}

	/**
	 * Must run after setContentView and before loadItem, because bindViews writes through these
	 * fields straight away.
	 */
	private void findViews() {
		nameView = (TextView) this.findViewById(android.R.id.button1);
		numberView = (TextView) this.findViewById(android.R.id.button2);
		summaryView = (TextView) this.findViewById(android.R.id.text1);
		photoView = (ImageView) this.findViewById(R.id.avatar);
	}

	/**
	 * Despite their names, nameView gets the sender line and numberView the receive time. An empty
	 * body is replaced by a placeholder string, and the avatar is resolved from the number info
	 * and the address.
	 */
	private void bindViews() {
		String numberText = BlacklistUtils.getReadableNumber(blockedItem.getNumberInfo());
		nameView.setText(this.getString(R.string.title_sender, numberText));
		String name = CallLogHelper.formatDateTime(this, blockedItem.getDate());
		numberView.setText(this.getString(R.string.title_receive_time, name));
		if (TextUtils.isEmpty(blockedItem.getBody())) {
			summaryView.setText(R.string.empty_sms_details);
		} else {
			summaryView.setText(blockedItem.getBody());
		}
		BlacklistUtils.setContactImage(this, photoView, blockedItem.getNumberInfo(), blockedItem.getAddress());
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = null;
		BlacklistDialogs dialogs = BlacklistDialogs.getInstance();
		switch (id) {
		// These ids match the showDialog calls: 24 builds the restore dialog and 22 the delete
		// dialog for this record; any other id goes to the superclass.
		case 24:
			dialog = dialogs.createRestoreSmsDialog(this, blockedItem);
			break;
		case 22:
			dialog = dialogs.createDeleteMessageDialog(this, 2, blockedItem.getId(), true);
			break;
		default:
			dialog = super.onCreateDialog(id, args);
		}
		return dialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_blockmessage_details_sms_fragment);
		// Views are found before loading because loadItem either binds them immediately or
		// finishes the activity.
		this.findViews();
		this.loadItem(this.getIntent());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getSupportMenuInflater().inflate(R.menu.option_blocksms_details, menu);
		// The bt_menu group holds copies of the actions and is shown only on devices that report a
		// menu key.
		menu.setGroupVisible(R.id.bt_menu, CommonUtils.hasMenuKey(this));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// Each action has a submenu id and a bt_menu copy, and both ids run the same branch.
		switch (item.getItemId()) {
		case R.id.sub_menu_savenumber_toblacklist:
		case R.id.bt_menu_savenumber_toblacklist:
			StartActivityUtils.startAddBlacklistForResult(this, blockedItem.getAddress(),
					blockedItem.getNumberInfo().getName());
			break;
		case R.id.sub_menu_savenumber_towhitelist:
		case R.id.bt_menu_savenumber_towhitelist:
			StartActivityUtils.startAddWhitelistForResult(this, blockedItem.getAddress(),
					blockedItem.getNumberInfo().getName());
			break;
		case R.id.sub_menu_call:
		case R.id.bt_menu_call:
			StartActivityUtils.dialNumber(this, blockedItem.getAddress());
			break;
		case R.id.sub_menu_sms:
		case R.id.bt_menu_sms:
			StartActivityUtils.sendSmsTo(this, blockedItem.getAddress());
			break;
		case R.id.sub_menu_rm:
		case R.id.bt_menu_rm:
			showDialog(22, null);
			break;
		case R.id.sub_menu_restore_smsmms:
		case R.id.bt_menu_restore_smsmms:
			this.showDialog(24, null);
			break;
		case R.id.sub_menu_savenumber_tocontact:
		case R.id.bt_menu_savenumber_tocontact:
			// Request code 24 is checked in onActivityResult, which offers the restore dialog once
			// the address is a contact.
			StartActivityUtils.addToContactsForResult(this, blockedItem.getAddress(), 24);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs before every display of the menu, including after supportInvalidateOptionsMenu, so
		// the items follow the current record.
		updateMenuVisibility(menu, blockedItem);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * A blacklisted number hides the blacklist items, a whitelisted one the whitelist items, and an
	 * address already in contacts hides "add contact". Without a menu key the three "init" copies
	 * stay hidden whatever the record says.
	 */
	public void updateMenuVisibility(Menu menu, AddressRecord item) {
		MenuItem addBlackItem = menu.findItem(R.id.sub_menu_savenumber_toblacklist);
		MenuItem initAddBlackItem = menu.findItem(R.id.bt_menu_savenumber_toblacklist);
		NumberInfo ni = item.getNumberInfo();
		if (ni.isBlacklisted()) {
			addBlackItem.setVisible(false);
			initAddBlackItem.setVisible(false);
		} else {
			addBlackItem.setVisible(true);
			initAddBlackItem.setVisible(true);
		}

		MenuItem addWhiteItem = menu.findItem(R.id.sub_menu_savenumber_towhitelist);
		MenuItem initAddWhiteItem = menu.findItem(R.id.bt_menu_savenumber_towhitelist);
		if (ni.isWhitelisted()) {
			addWhiteItem.setVisible(false);
			initAddWhiteItem.setVisible(false);
		} else {
			addWhiteItem.setVisible(true);
			initAddWhiteItem.setVisible(true);
		}

		MenuItem contactItem = menu.findItem(R.id.sub_menu_savenumber_tocontact);
		MenuItem initContactItem = menu.findItem(R.id.bt_menu_savenumber_tocontact);
		if (CommonUtils.hasContact(this, blockedItem.getAddress())) {
			contactItem.setVisible(false);
			initContactItem.setVisible(false);
		} else {
			contactItem.setVisible(true);
			initContactItem.setVisible(true);
		}

		if (!CommonUtils.hasMenuKey(this)) {
			initAddBlackItem.setVisible(false);
			initAddWhiteItem.setVisible(false);
			initContactItem.setVisible(false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK for request 21 or 27 reloads the record from the same intent URI so its list
		// flags are fresh, then rebuilds the menu.
		if (requestCode == 21 && resultCode == RESULT_OK) {
			this.loadItem(this.getIntent());
			this.supportInvalidateOptionsMenu();
		} else if (requestCode == 24) {
			if (CommonUtils.hasContact(this, blockedItem.getAddress())) {
				this.loadItem(this.getIntent());
				refreshAndShowDialog();
			}
		} else if (requestCode == 27 && resultCode == RESULT_OK) {
			this.loadItem(this.getIntent());
			this.supportInvalidateOptionsMenu();
		}
	}

	/**
	 * Invalidating first lets the add-contact items hide now that the address is a contact; dialog
	 * 24, the restore dialog, is then shown.
	 */
	public void refreshAndShowDialog() {
		supportInvalidateOptionsMenu();
		this.showDialog(24, null);
	}
}
