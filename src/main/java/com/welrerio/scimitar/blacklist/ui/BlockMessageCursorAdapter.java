/*
 * Feeds the blocked-message list. Each row of the group cursor becomes one expandable group, and
 * that group's only child is a copy of the same row. Group and child views are inflated from their
 * own layouts. When a view is bound, the current cursor row is turned into a BlockMessageItem and
 * handed to the item view. Group binding reads the owning fragment's selectedIds map and
 * inActionMode flag, so those fields must be current before the list redraws.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.view.ViewGroup;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.BlockMessageItem;
import com.welrerio.scimitar.blacklist.ui.item.BlockMessageChildItem;
import com.welrerio.scimitar.blacklist.ui.item.BlockMessageGroupItem;
import com.welrerio.scimitarlb.expandable.GroupCursorAdapter;
import com.welrerio.scimitarlb.util.Logger;

class BlockMessageCursorAdapter extends GroupCursorAdapter {

	final BlockMessageFragment messageFragment;

	public BlockMessageCursorAdapter(BlockMessageFragment owner, BlockMessageFragment fragment, Context context, Cursor cursor) {
		super(fragment, context, cursor);
		messageFragment = owner;
	}

	@Override
	protected void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
		if ( view instanceof BlockMessageChildItem ) {
			BlockMessageChildItem item = (BlockMessageChildItem) view;
			// Children get a null selection map, so a child item is built without selection state;
			// only group items reflect the action-mode selection.
			BlockMessageItem data = BlockMessageItem.create(context,
					cursor, null);
			// When the row yields no number info, the view is not bound at all.
			if ( data.getNumberInfo() != null ) {
				item.bind(fragment, data, isLastChild);
			}
		} else {
			Logger.error("FragmentBlockMessage", (new StringBuilder())
					.append("Unexcepted bound view: ").append(view)
					.toString());
		}
	}

	@Override
	protected void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
		if ( view instanceof BlockMessageGroupItem ) {
			BlockMessageGroupItem item = (BlockMessageGroupItem) view;
			// Passing selectedIds lets the item mark itself selected when its id is already in the
			// fragment's map.
			BlockMessageItem data = BlockMessageItem.create(context,
					cursor, messageFragment.selectedIds);
			if ( data.getNumberInfo() != null ) {
				item.bind(fragment, context, data, isExpanded,
						messageFragment.inActionMode);
			}
		} else {
			Logger.error("FragmentBlockMessage", (new StringBuilder())
					.append("Unexcepted bound view: ").append(view)
					.toString());
		}
	}

	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) {
		// Each group's child cursor holds exactly one row: the group row rebuilt through toRow.
		// Its values must match PROJECTION in count and order, or MatrixCursor.addRow rejects the
		// row.
		final BlockMessageItem messageItem = BlockMessageItem.create(
				messageFragment.getActivity(), groupCursor, null);
		MatrixCursor cursor = new MatrixCursor(BlockMessageItem.PROJECTION);
		cursor.addRow(messageItem.toRow());

		return cursor;
	}

	@Override
	protected View newChildView(Context context, Cursor cursor,
			boolean isLastChild, ViewGroup parent) {
		final View view = inflater.inflate(R.layout.item_blockmessage_child,
				null);
		return view;
	}

	@Override
	protected View newGroupView(Context context, Cursor cursor, boolean isExpanded,
			ViewGroup parent) {
		final View view = inflater.inflate(R.layout.item_blockmessage_group,
				null);
		return view;
	}
}
