/*
 * Binds the blacklist cursor to an expandable list where each group row is one blacklisted entry
 * and its single child repeats that entry. Group rows are built with the fragment's selection map
 * so they can appear selected, while child rows and the child cursor pass no map. The child cursor
 * is an in-memory one-row copy of the group row, rebuilt from BlacklistItem.PROJECTION and toRow.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.view.ViewGroup;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistChildItem;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistGroupItem;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistItem;
import com.welrerio.scimitarlb.expandable.GroupCursorAdapter;
import com.welrerio.scimitarlb.util.Logger;

class BlacklistAdapter extends GroupCursorAdapter {
	/**
	 * Owner that supplies the selection map, the action-mode flag and the activity; kept apart
	 * from the fragment passed to the superclass.
	 */
	final BlacklistFragment blacklistFragment;
	public BlacklistAdapter(BlacklistFragment owner,BlacklistFragment fragment, Context context, Cursor cursor) {
		super(fragment, context, cursor);
		blacklistFragment = owner;
	}

	@Override
	protected void bindChildView(View view, Context context, Cursor cursor,
			boolean isLastChild) {
		// A view of the wrong type is only logged and left unbound instead of failing on a cast.
		if (!(view instanceof BlacklistChildItem)) {
			Logger.error("FragmentBlacklist", "Unexcepted bound view: " + view);
		} else {
			final BlacklistChildItem childItem = (BlacklistChildItem) view;
			// No selection map is passed, so child rows are built without selection state.
			final BlacklistItem blacklistItem = BlacklistItem.fromCursor(context, cursor, null);
			childItem.bind(fragment, blacklistItem, isLastChild);
		}
	}

	@Override
	protected void bindGroupView(View view, Context context, Cursor cursor,
			boolean isExpanded) {
		if (!(view instanceof BlacklistGroupItem)) {
			Logger.error("FragmentBlacklist", "Unexcepted bound view: " + view);
		} else {
			final BlacklistGroupItem groupItem = (BlacklistGroupItem) view;
			// Reads the fragment's current map at bind time, which is null outside action mode
			// until prepareMenu creates it.
			final BlacklistItem groupdItem = BlacklistItem.fromCursor(context, cursor, blacklistFragment.selectedItems);
			// Groups whose number info is missing are not bound, so their view is left as it was.
			if (groupdItem.getNumberInfo() != null) {
				groupItem.bind(fragment, context, groupdItem, isExpanded, blacklistFragment.inActionMode);
			}
		}
	}
	
	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) {
		// Each group gets exactly one child: the group row is read into an item and copied into a
		// MatrixCursor with the same projection, so a group with id 7 yields a one-row child
		// cursor holding id 7 and the same values.
		BlacklistItem item = BlacklistItem.fromCursor(blacklistFragment.getActivity(), groupCursor, null);
		MatrixCursor cursor = new MatrixCursor(BlacklistItem.PROJECTION);
		cursor.addRow(item.toRow());
		return cursor;
	}
	@Override
	protected View newChildView(Context context, Cursor cursor,
			boolean isLastChild, ViewGroup parent) {
		// Inflated without a parent; the layout id is used as given.
		return super.inflater.inflate(2130903084, null);

	}

	@Override
	protected View newGroupView(Context context, Cursor cursor,
			boolean isExpanded, ViewGroup group) {
		return super.inflater.inflate(R.layout.item_blacklist_group, null);
	}
}
