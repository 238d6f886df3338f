/*
 * Shows one record that is loaded from the intent's data URI. loadItem queries it, builds a
 * BlacklistItem and fills in the number, a block-type summary, the display name and the avatar. If
 * no record is found, it shows a toast and finishes. onCreate then attaches a
 * BlacklistDetailsFragment, or keeps one that was restored, and this activity forwards dialog
 * creation and activity results to it.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistItem;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.base.BaseActionBarActivity;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

public class ActivityBlacklistDetails extends BaseActionBarActivity
{
	/**
	 * Stays null until loadItem finds a row; onCreate checks it before adding the fragment.
	 */
	BlacklistItem item;
	private BlacklistDetailsFragment detailsFragment;
	private TextView nameView;
	private TextView subtitleView;
	private TextView extraView;
	private ImageView avatarView;

	/**
	 * A query that throws is logged and treated like a missing row, which leads to the toast and
	 * finish instead of bindItem.
	 */
	final void loadItem(Intent intent)
	{
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(intent.getData(), BlacklistItem.PROJECTION, null, null, null);
			if ((cursor != null) && (cursor.moveToFirst()))
				item = BlacklistItem.fromCursor(this, cursor, null);
		} catch (Exception e) {
			Logger.error("ActivityBlacklistDetails", e.toString(), e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		if (item == null) {
			CommonUtils.showToast(this, R.string.toast_error_blacklistnumber);
			finish();
		} else {
			bindItem();
		}
	}

	private void initViews() {
		this.nameView = ((TextView)findViewById(android.R.id.button1));
		this.subtitleView = ((TextView)findViewById(android.R.id.button2));
		this.extraView = ((TextView)findViewById(android.R.id.button3));
		this.avatarView = ((ImageView)findViewById(R.id.avatar));
	}

	private void bindItem() {
		this.nameView.setText(BlacklistUtils.getReadableNumber(this.item.getNumberInfo()));
		this.subtitleView.setText(BlacklistUtils.getBlockTypesSummary(this, this.item.getBlockType()));
		String displayName = BlacklistUtils.getDisplayName(this, this.item.getNumberInfo());
		// The extra line is hidden when there is no display name, and shown again with it
		// otherwise.
		if (TextUtils.isEmpty(displayName)) {
			this.extraView.setVisibility(View.GONE);
		} else {
			this.extraView.setVisibility(View.VISIBLE);
			this.extraView.setText(displayName);
		}
		BlacklistUtils.setContactImage(this, this.avatarView, this.item.getNumberInfo(), this.item.getNumber());
	}

	/**
	 * Refreshes the menu and shows dialog 34 from the fragment; the fragment must already exist.
	 */
	public void showActionDialog() {
		supportInvalidateOptionsMenu();
		Bundle args = new Bundle();
		args.putInt("dialog_id", 34);
		detailsFragment.onCreateDialog(args).show();
	}

	public void updateMenu(Menu menu, BlacklistItem blacklistItem) {
		MenuItem editContact = menu.findItem(R.id.sub_menu_savenumber_tocontact);
		MenuItem putInContact = menu.findItem(R.id.bt_menu_savenumber_tocontact);
		// Both save-to-contact entries are hidden when the number already belongs to a contact.
		if (CommonUtils.hasContact(this, this.item.getNumber())) {
			editContact.setVisible(false);
			putInContact.setVisible(false);
		} else {
			editContact.setVisible(true);
			putInContact.setVisible(true);
		}
		// Without a menu key the bt_ entry stays hidden whatever the contact check decided.
		if (!CommonUtils.hasMenuKey(this)) {
			putInContact.setVisible(false);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results go only to the fragment and super is not called; the fragment exists only when a
		// record was loaded.
		this.detailsFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blacklist_details_fragment);
		initViews();
		loadItem(getIntent());
		this.detailsFragment = (BlacklistDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.activity_fragment);
		// The fragment is added only when a record loaded, since otherwise the activity is already
		// finishing.
		if (this.detailsFragment == null && item != null) {
			android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			this.detailsFragment = new BlacklistDetailsFragment();
			transaction.add(R.id.activity_fragment, this.detailsFragment);
			transaction.commit();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// The id is ignored; the fragment reads the dialog id from args, and without a fragment
		// the base class handles it.
		if (this.detailsFragment == null) {
			return super.onCreateDialog(id, args);
		}
		return this.detailsFragment.onCreateDialog(args);
	}
}
