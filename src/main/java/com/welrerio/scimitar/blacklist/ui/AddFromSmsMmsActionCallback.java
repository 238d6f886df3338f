package com.welrerio.scimitar.blacklist.ui;

import android.database.Cursor;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.SmsMmsData;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.choice.CursorListFragment;
import com.welrerio.scimitarlb.choice.MultiChoiceCallback;

import java.util.ArrayList;

/**
 * Runs the multi-choice action mode for the SMS/MMS picker, reading and writing fields of the
 * AddFromSmsMmsFragment it holds. prepareMenu creates the shared selectedNumbers list when needed
 * and labels the add item for whitelist when numberType is 2, otherwise blacklist. selectAll and
 * selectNone change that list, and onMenuItemSelected joins it and opens the matching add screen.
 * onDestroyMode discards the list unless selectionChanged is set.
 */
public class AddFromSmsMmsActionCallback extends MultiChoiceCallback {

	final AddFromSmsMmsFragment fragment;
	
	public AddFromSmsMmsActionCallback(AddFromSmsMmsFragment fragment, CursorListFragment listFragment) {
		super(listFragment);
		this.fragment = fragment;
	}

	@Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {	
		return true;
	}
	
	@Override
	public boolean prepareMenu(ActionMode mode, Menu menu) {

		// selectAll and selectNone use the list without a null check, so they rely on it being
		// created here.
		if (fragment.selectedNumbers == null) {
			fragment.selectedNumbers = new ArrayList<String>();
		}

		mode.setTitle(R.string.multichoice_mode_addfrom_smsmms);
		mode.getMenuInflater().inflate(R.menu.option_multi_addblacklistnumber, menu);
		MenuItem addBO = menu.findItem(R.id.menu_addto_blacklist);
		if (fragment.numberType == 2) {
			addBO.setTitle(R.string.menu_addnumber_towhitelist);
		} else {
			addBO.setTitle(R.string.menu_addnumber_toblacklist);
		}

		// True only while no number is selected.
		return fragment.selectedNumbers.isEmpty();
	}
	
	@Override
	public void onDestroyMode(ActionMode mode) {
		// Unless selectionChanged is set, the list is cleared and set to null, so the next
		// prepareMenu builds a new one.
		if (!fragment.selectionChanged) {
			fragment.selectedNumbers.clear();
			fragment.selectedNumbers = null;
		}
	}
	
	@Override
	public boolean onMenuItemSelected(ActionMode mode, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_addto_blacklist: {

			if (fragment.selectedNumbers != null && fragment.selectedNumbers.size() > 0) {
				// Numbers are joined with a trailing ";", e.g. "555" and "777" give "555;777;",
				// and an empty name is passed.
				StringBuffer sb = new StringBuffer();
				for (String number : fragment.selectedNumbers) {
					sb.append(number).append(";");
				}
				
				mode.finish();				
				if (fragment.numberType == 2) {
					StartActivityUtils.startAddWhitelistForResult(fragment.getActivity(), sb.toString(), "");
				} else {
					StartActivityUtils.startAddBlacklistForResult(fragment.getActivity(), sb.toString(), "");
				}				
			} else {
				mode.finish();
			}
			
			return true;
		}
		}

		// Ids other than the add item are also reported as handled.
		return true;
	}
	
	@Override
	public void selectAll() {
		// Each row is read as a Cursor and turned into SmsMmsData; its number is added only if
		// absent, so two threads with the same number add it once.
		int total = fragment.getListView().getCount();
		for (int i = 0; i < total; i ++) {			
			Cursor cursor = (Cursor)fragment.getListView().getItemAtPosition(i);
			SmsMmsData data = SmsMmsData.fromCursor(fragment.getActivity(), cursor, fragment.selectedNumbers);
			if (!fragment.selectedNumbers.contains(data.getNumber())) {
				fragment.selectedNumbers.add(data.getNumber());
			}
		}
	}

	@Override
	public void selectNone() {
		fragment.selectedNumbers.clear();
	}
	
	
}
