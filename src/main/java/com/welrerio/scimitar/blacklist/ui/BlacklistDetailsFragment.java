package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistDetailsData;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.choice.CursorChoiceAdapter;
import com.welrerio.scimitarlb.choice.CursorListFragment;
import com.welrerio.scimitarlb.util.CommonUtils;

/**
 * Shows the detail rows for the entry held by the host ActivityBlacklistDetails and offers actions
 * on that entry's number. The rows come from a CursorLoader on blacklistDetailUri for the host
 * item's number, and row clicks do nothing. Each options-menu action has a sub_menu id and a
 * bt_menu id that lead to the same call, dial, SMS, remove, save or edit step. The remove and
 * save-to-contact dialogs come from BlacklistEntryDialogs through onCreateDialog. onActivityResult
 * reloads the entry, shows a dialog, removes block logs or finishes the host, depending on the
 * request code.
 */
public class BlacklistDetailsFragment extends CursorListFragment {

	/**
	 * Cached on first use by getDetailsActivity. The host must be an ActivityBlacklistDetails, or the cast
	 * fails.
	 */
	private ActivityBlacklistDetails cachedActivity;
	
	@Override
	public int getEmptyImageId() {
		return R.drawable.ic_empty_block_log;
	}

	@Override
	public int getEmptyTextId() {
		return R.string.empty_blacklistdetails;
	}

	@Override
	public CursorChoiceAdapter createAdapter() {
		return new BlacklistDetailsAdapter(this, getActivity(), null);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
	}
	
	
	@Override
	public void onChoiceItemClick(ListView l, Object item, int position,
			long id) {		
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// The host's item must already be loaded here, because its number picks the URI; no
		// selection or sort order is given.
		return new CursorLoader(getActivity(), BlacklistUris.blacklistDetailUri(getDetailsActivity().item.getNumber()), BlacklistDetailsData.CALL_LOG_COLUMNS,
				null, null, null);
	}

	public ActivityBlacklistDetails getDetailsActivity() {
		if (cachedActivity == null) {
			cachedActivity = (ActivityBlacklistDetails)getActivity();
		}
		return cachedActivity;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}
	   
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// For code 20 with RESULT_OK, the returned data URI is written into the host's intent
		// before the entry is reloaded from that intent.
		if (requestCode == 20 && resultCode == Activity.RESULT_OK) {			
			getActivity().getIntent().setData(data.getData());
			getDetailsActivity().loadItem(getDetailsActivity().getIntent());
		} else if (requestCode == 22) {
	        // Request code 22 is handled whatever the result: the action dialog appears only if
	        // the number now matches a contact.
	        if (CommonUtils.hasContact(getActivity(), getDetailsActivity().item.getNumber())) {
	        	getDetailsActivity().showActionDialog();
	        }
		} else if (requestCode == 25) {
			// For code 25, the block logs of the number are removed in the background, but only
			// when the number matches a contact.
			if (CommonUtils.hasContact(getActivity(), getDetailsActivity().item.getNumber())) {
        		new RemoveBlockLogsTask(getActivity()).execute(new String[]{getDetailsActivity().item.getNumber()});
        	}
		} else if (requestCode == 27 && resultCode == Activity.RESULT_OK) {
			// Code 27 with RESULT_OK closes the host screen.
			getActivity().finish();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle args) {
		// Ids 33, 31 and 34 build the save-to-contact, remove-entry and confirm dialogs; any other id goes
		// to the superclass.
		int id = args.getInt("dialog_id");
		Dialog dialog = null;
		BlacklistEntryDialogs dialogs = BlacklistEntryDialogs.getInstance();
		switch (id) {
		case 33: {
			dialog = dialogs.createSaveToContactDialog(getActivity(), getDetailsActivity().item.getNumber());			
		}break;	
		case 31: {
			// The removal dialog gets both the entry's id and its number.
			dialog = dialogs.createRemoveEntryDialog(getActivity(), getDetailsActivity().item.getId(), getDetailsActivity().item.getNumber(), true);
		}break;
		case 34: {
			dialog = dialogs.createConfirmDialog(getActivity(), getDetailsActivity().item.getId(), true);
		}break;
		
		default: {
			dialog = super.onCreateDialog(args);
		}
		}
			
		return dialog;
	}
	
	 @Override  
	 public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {  
        
		inflater.inflate(R.menu.option_blacklist_details, menu);
		menu.setGroupVisible(R.id.bt_menu, CommonUtils.hasMenuKey(getActivity()));
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
				
		// The bundle is used only by the remove and save-to-contact cases, which build their
		// dialog here and show it at once.
		Bundle b = new Bundle();
		switch (itemId) {
		case R.id.sub_menu_call:
		case R.id.bt_menu_call: {
			StartActivityUtils.dialNumber(getActivity(), getDetailsActivity().item.getNumber());
		} break;
		case R.id.sub_menu_sms:
		case R.id.bt_menu_sms: {
			StartActivityUtils.sendSmsTo(getActivity(), getDetailsActivity().item.getNumber());			
		} break;
		case R.id.sub_menu_rm:
		case R.id.bt_menu_rm: {
			b.putInt("dialog_id", 31);
			onCreateDialog(b).show();			
		} break;
		case R.id.sub_menu_savenumber_towhite:
		case R.id.bt_menu_savenumber_towhite: {
			// The entry's name is passed along with its number to prefill the whitelist screen.
			StartActivityUtils.startAddWhitelistForResult(getActivity(), getDetailsActivity().item.getNumber(), getDetailsActivity().item.getName());
		} break;
		case R.id.sub_menu_savenumber_tocontact:
		case R.id.bt_menu_savenumber_tocontact: {
			b.putInt("dialog_id", 33);
			onCreateDialog(b).show();
		} break;
		case R.id.sub_menu_edit:
		case R.id.bt_menu_edit: {
			StartActivityUtils.startEditBlacklistForResult(getActivity(), getDetailsActivity().item.getId());			
		} break;
		}
		// Every selection, handled or not, also goes to the superclass, and its result is
		// returned.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// The host decides item visibility from the current entry, and the superclass is not
		// called here.
		getDetailsActivity().updateMenu(menu, getDetailsActivity().item);
	}
}
