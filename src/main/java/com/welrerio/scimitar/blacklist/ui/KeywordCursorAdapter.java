/*
 * Supplies the keyword list's views: each keyword row of the group cursor becomes a group whose
 * single child holds the same row. Views come from the keyword group and child layouts, and
 * binding converts the cursor row into a KeywordItem. Group binding uses KeywordFragment's
 * selectedKeywordIds and inActionMode, so selection toggles in the fragment show on the next bind.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.view.ViewGroup;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.KeywordChildItem;
import com.welrerio.scimitar.blacklist.ui.item.KeywordGroupItem;
import com.welrerio.scimitar.blacklist.ui.item.KeywordItem;
import com.welrerio.scimitarlb.expandable.GroupCursorAdapter;
import com.welrerio.scimitarlb.util.Logger;

class KeywordCursorAdapter extends GroupCursorAdapter {

	final KeywordFragment keywordFragment;

	public KeywordCursorAdapter(KeywordFragment owner, KeywordFragment fragment, Context context, Cursor cursor) {
		super(fragment, context, cursor);
		keywordFragment = owner;
	}

	@Override
	protected void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
		if ( view instanceof KeywordChildItem ) {
			KeywordChildItem item = (KeywordChildItem) view;
			// Child items are built with no selection map, and binding runs for every row without
			// a content check.
			KeywordItem data = KeywordItem.create(context, cursor, null);
			item.bind(fragment, data, isLastChild);
		} else {
			Logger.error("FragmentKeyword", (new StringBuilder())
					.append("Unexcepted bound view: ").append(view)
					.toString());
		}
	}

	@Override
	protected void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
		if ( view instanceof KeywordGroupItem ) {
			KeywordGroupItem item = (KeywordGroupItem) view;
			// selectedKeywordIds may be null outside action mode; it is passed to
			// KeywordItem.create as it is.
			KeywordItem data = KeywordItem.create(context, cursor, keywordFragment.selectedKeywordIds);
			item.bind(fragment, context, data, isExpanded, keywordFragment.inActionMode);
		} else {
			Logger.error("FragmentKeyword", (new StringBuilder())
					.append("Unexcepted bound view: ").append(view)
					.toString());
		}
	}

	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) {
		// Builds a one-row child cursor that copies the group row. toRow must produce values in
		// PROJECTION order and count for MatrixCursor.addRow to accept them.
		final KeywordItem keywordItem = KeywordItem.create(
				keywordFragment.getActivity(), groupCursor, null);
		MatrixCursor cursor = new MatrixCursor(KeywordItem.PROJECTION);
		cursor.addRow(keywordItem.toRow());

		return cursor;
	}

	@Override
	protected View newChildView(Context context, Cursor cursor,
			boolean isLastChild, ViewGroup parent) {
		final View view = inflater.inflate(R.layout.item_keyword_child,
				null);
		return view;
	}

	@Override
	protected View newGroupView(Context context, Cursor cursor, boolean isExpanded,
			ViewGroup parent) {
		final View view = inflater.inflate(R.layout.item_keyword_group,
				null);
		return view;
	}
}
