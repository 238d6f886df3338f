/*
 * Lists conversation threads loaded from the telephony conversations URI and sends chosen numbers
 * to the add-whitelist or add-blacklist screen. The launching intent's "numbertype" extra decides
 * which: 2 means whitelist, anything else blacklist. A plain click sends one number with its
 * contact name. In choice mode, clicks toggle numbers in selectedNumbers, a list shared with the
 * adapter and the action callback. The action mode is restarted when all rows or none are
 * selected.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.TelephonyUris;
import com.welrerio.scimitar.blacklist.ui.item.AddFromSmsMmsItem;
import com.welrerio.scimitar.blacklist.ui.item.SmsMmsData;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.choice.CursorChoiceAdapter;
import com.welrerio.scimitarlb.choice.CursorListFragment;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.ArrayList;

public class AddFromSmsMmsFragment extends CursorListFragment {

	/**
	 * Created during field setup, with this fragment passed both as its owner and as the list
	 * fragment it drives.
	 */
	private AddFromSmsMmsActionCallback actionModeCallback = new AddFromSmsMmsActionCallback(this, this);	
	/**
	 * Read from the intent in onActivityCreated, defaulting to 1 when the extra is absent.
	 */
	int numberType;
	/**
	 * Stays null until the action callback's prepareMenu creates it, and is shared with the
	 * adapter and the callback.
	 */
	ArrayList<String> selectedNumbers;

	@Override
	public int getEmptyImageId() {
		return R.drawable.ic_empty_recent_list;
	}

	@Override
	public int getEmptyTextId() {
		return R.string.empty_addfromsmsmms;
	}

	@Override
	public CursorChoiceAdapter createAdapter() {
		// The adapter starts with no cursor.
		return new AddFromSmsMmsAdapter(this, getActivity(), null);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		SmsMmsData data = null;
		// The row's cursor is tried first; if that fails, the row view's stored data is used, and
		// if that also fails the click is logged and ignored.
		try {
			Object item = l.getItemAtPosition(position);

			data = SmsMmsData.fromCursor(getActivity(),
					(Cursor) item, selectedNumbers);
		} catch (Exception e) {
			try {
				data = ((AddFromSmsMmsItem) v).getData();
			} catch (Exception ex) {
				Logger.error("ActivityAddFromSmsMms", "1.Bad item data", ex);
				return;
			}

		}

		try {
			// The name stays empty when the thread's number has no contact.
			String name = "";
			if (data.getContact() != null) {
				name = data.getContact().getName();
			}
			if (numberType == 2) {
				StartActivityUtils.startAddWhitelistForResult(getActivity(), data.getNumber(), name);
			} else {
				StartActivityUtils.startAddBlacklistForResult(getActivity(), data.getNumber(), name);
			}

		} catch (Exception e) {
			Logger.error("ActivityAddFromSmsMms", "1.Bad item data", e);
		}
	}

	@Override
	public void onChoiceItemClick(ListView l, Object item, int position,
			long id) {
		try {
			SmsMmsData data = null;
			AddFromSmsMmsItem rowView = null;
			// The item may be a Cursor or a row view; if it is neither, data stays null and the
			// click does nothing.
			if (item instanceof Cursor) {
				data = SmsMmsData.fromCursor(getActivity(),
						(Cursor) item, selectedNumbers);

				// The visible child is found by offset, e.g. position 12 with first visible
				// position 10 gives child 2.
				rowView = (AddFromSmsMmsItem) l.getChildAt(position-l.getFirstVisiblePosition());
			} else if (item instanceof AddFromSmsMmsItem){
				rowView = (AddFromSmsMmsItem) item;
				data = rowView.getData();					
			}
			
			if (data != null) {
				// Toggles the row: a selected number is removed from the list, and an unselected
				// one is marked and added.
				if (data.isSelected()) {
					selectedNumbers.remove(data.getNumber());
					data.setSelected(false);
				} else {
					data.setSelected(true);
					selectedNumbers.add(data
							.getNumber());
				}

				/** update checkbox for item */		
				rowView.bind(getActivity(),
						data, inChoiceMode);
			
				// When every row is selected (e.g. 5 of 5) or none is, selectionChanged is set and
				// the action mode is started again, so prepareMenu runs once more.
				if ((getListView().getCount() == selectedNumbers.size()) || selectedNumbers.isEmpty()) {
					selectionChanged = true;
					getSherlockActivity().startActionMode(actionModeCallback);
				}
			}    
		} catch (Exception e) {
			Logger.info("ActivityAddFromSmsMms", "2." + e.toString(), e);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Intent intent = getActivity().getIntent();
		// Without the extra, 1 is used, which takes the blacklist path.
		numberType = intent.getIntExtra("numbertype", 1);
		setHasOptionsMenu(true);
		/** setup action mode */
		setChoiceCallback(getListView(), actionModeCallback);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		/** Threads with a canonical address and a message whose type is not 3 */
		String addrSelection = SmsMmsData.projection[1] + " in " + "(select " + "_id" + " from canonical_addresses) AND ";

		// The brackets around the two subqueries make the AND apply to both alternatives, giving
		// "... AND (_id in (select thread_id from sms where type !=3) OR _id in (select thread_id
		// from pdu where type !=3))".
		addrSelection += "(" + "_id" + " in " + "(select " + "thread_id" + " from sms where type !=" + 3 + ") OR ";
		addrSelection += "_id" + " in " + "(select " + "thread_id" + " from pdu where type !=" + 3 + "))";		
		// The values are written into the selection itself, so no selection arguments are passed,
		// and rows are sorted descending on the third projection column.
		return new CursorLoader(getActivity(), TelephonyUris.conversationsUri, SmsMmsData.projection, addrSelection, null,
				CommonUtils.toDescOrder(SmsMmsData.projection[2]));

	}
}
