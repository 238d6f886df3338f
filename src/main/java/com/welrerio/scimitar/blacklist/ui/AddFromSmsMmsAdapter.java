/*
 * Builds and binds rows of the SMS/MMS picker from a cursor. newView inflates the row layout with
 * no parent. bindView turns the current cursor row into SmsMmsData, giving it the fragment's
 * selectedNumbers, and binds it with the fragment's inChoiceMode flag.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.AddFromSmsMmsItem;
import com.welrerio.scimitar.blacklist.ui.item.SmsMmsData;
import com.welrerio.scimitarlb.choice.CursorChoiceAdapter;
import com.welrerio.scimitarlb.util.Logger;

public class AddFromSmsMmsAdapter extends CursorChoiceAdapter {

	final AddFromSmsMmsFragment fragment;
	
	public AddFromSmsMmsAdapter(AddFromSmsMmsFragment fragment,
			Context context, Cursor c) {
		super(context, c);
		this.fragment = fragment;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {				
		
		// A view of another type is only logged and left untouched.
		if (!(view instanceof AddFromSmsMmsItem)) {
			Logger.error("ActivityAddFromSmsMms", "Unexcepted bound view: " + view);
		} else {
			AddFromSmsMmsItem item = (AddFromSmsMmsItem)view;
			SmsMmsData data = SmsMmsData.fromCursor(context, cursor, fragment.selectedNumbers);
			// Rows whose data has no contact are not bound, so they keep whatever the view last
			// showed.
			if (data.getContact() != null) {
				item.bind(context, data, fragment.inChoiceMode);
			}
		}
		
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.item_addfromsmsmms, null);
	}	
}
