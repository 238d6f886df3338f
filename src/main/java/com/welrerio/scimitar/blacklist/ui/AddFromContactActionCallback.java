/*
 * Runs the multi-choice action mode for the contact picker, working entirely through fields of the
 * AddFromContactFragment it holds. prepareMenu makes sure the fragment's selectedNumbers list
 * exists and labels the add item for whitelist when numberType is 2, otherwise for blacklist.
 * onSelectAll and onSelectNone fill or empty that same list, and handleMenuItem hands the
 * collected numbers to the add-whitelist or add-blacklist screen. When the mode ends, the list is
 * dropped unless the fragment's selectionChanged flag is set.
 */
package com.welrerio.scimitar.blacklist.ui;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.ContactData;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.pinnedlist.MultiChoiceModeCallback;
import com.welrerio.scimitarlb.pinnedlist.PinnedHeaderListFragment;
import com.welrerio.scimitarlb.pinnedlist.PinnedListItem;

import java.util.ArrayList;

public class AddFromContactActionCallback extends MultiChoiceModeCallback {

	final AddFromContactFragment activity;
	
	public AddFromContactActionCallback(AddFromContactFragment activity, PinnedHeaderListFragment fragment) {
		super(fragment);
		this.activity = activity;
	}


	@Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return true;
	}

	@Override
	public boolean prepareMenu(ActionMode mode, Menu menu) {

		// The list is created lazily here, and onSelectAll and onSelectNone call it with no null
		// check, so they depend on this having run first.
		if (activity.selectedNumbers == null) {
			activity.selectedNumbers = new ArrayList<String>();
		}

		mode.setTitle(R.string.multichoice_mode_addfrom_contact);
		mode.getMenuInflater().inflate(R.menu.option_multi_addblacklistnumber, menu);
		MenuItem addBO = menu.findItem(R.id.menu_addto_blacklist);
		if (activity.numberType == 2) {
			addBO.setTitle(R.string.menu_addnumber_towhitelist);
		} else {
			addBO.setTitle(R.string.menu_addnumber_toblacklist);
		}

		// True exactly when nothing is selected yet, which includes a list that was just created
		// above.
		return activity.selectedNumbers.isEmpty();
	}
	
	@Override
	public void onModeDestroyed(ActionMode mode) {
		// When selectionChanged is false, the list is emptied and set to null so the next
		// prepareMenu starts fresh; when it is true, the selection outlives the mode.
		if (!activity.selectionChanged) {
			activity.selectedNumbers.clear();
			activity.selectedNumbers = null;
		}
	}
	
	@Override
	public boolean handleMenuItem(ActionMode mode, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_addto_blacklist: {

			if (activity.selectedNumbers != null && activity.selectedNumbers.size() > 0) {
				// Each number gets a trailing separator, e.g. "123" and "456" become "123;456;",
				// and the name argument is left empty because several numbers go at once.
				StringBuffer sb = new StringBuffer();
				for (String number : activity.selectedNumbers) {
					sb.append(number).append(";");
				}
				
				mode.finish();				
				if (activity.numberType == 2) {
					StartActivityUtils.startAddWhitelistForResult(activity.getActivity(), sb.toString(), "");
				} else {
					StartActivityUtils.startAddBlacklistForResult(activity.getActivity(), sb.toString(), "");
				}				
			} else {
				// With nothing selected, the mode just closes and no screen opens.
				mode.finish();
			}
			
			return true;
		}
		}

		// Any other item id is also reported as handled.
		return true;
	}
	
	@Override
	public void onSelectAll() {
		// Walks every row of the pinned list, treats each row's data as ContactData, and skips
		// numbers already present; e.g. with rows 111, 222, 111 the list gains 111 and 222 once
		// each.
		int total = activity.getPinnedListView().getCount();
		for (int i = 0; i < total; i ++) {
			PinnedListItem pinnedItem = (PinnedListItem) activity.getPinnedListView().getItemAtPosition(i);
			ContactData data = (ContactData)pinnedItem.data;
			if (!activity.selectedNumbers.contains(data.getNumber())) {
				activity.selectedNumbers.add(data.getNumber());
			}
		}		
	}

	@Override
	public void onSelectNone() {
		activity.selectedNumbers.clear();
	}
	
}
