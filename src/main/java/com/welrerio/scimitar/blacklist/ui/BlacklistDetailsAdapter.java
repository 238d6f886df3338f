package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistDetailsData;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistDetailsItem;
import com.welrerio.scimitarlb.choice.CursorChoiceAdapter;
import com.welrerio.scimitarlb.util.Logger;

/**
 * Builds and binds the rows of the blacklist details list from a cursor. The blockingType string
 * array is read once in the constructor and passed to every bind. bindView turns each row into
 * BlacklistDetailsData and binds it only when that data has number info. A view of another type is
 * only logged.
 */
public class BlacklistDetailsAdapter extends CursorChoiceAdapter {

	final BlacklistDetailsFragment fragment;
	private String[] labels;
	
	public BlacklistDetailsAdapter(BlacklistDetailsFragment fragment,
			Context context, Cursor c) {
		super(context, c);
		this.fragment = fragment;

		// Loaded once here so that binding a row does not look up resources again.
		labels = context.getResources().getStringArray(R.array.blockingType);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		
		
		if (!(view instanceof BlacklistDetailsItem)) {
			Logger.error("ActivityBlacklistDetails", "Unexcepted bound view: " + view);
		} else {
			BlacklistDetailsItem item = (BlacklistDetailsItem)view;
			BlacklistDetailsData data = BlacklistDetailsData.fromCursor(context, cursor);
			if (data.getNumberInfo() != null) {
				item.bind(context, data, labels);
			}
		}
	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// The row layout is inflated with no parent.
		return inflater.inflate(R.layout.item_blacklistdetails, null);
	}	
}
