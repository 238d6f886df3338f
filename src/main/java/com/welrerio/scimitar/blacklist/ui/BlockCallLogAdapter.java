/*
 * Binds the blocked call log cursor to an expandable list where each group row is one log entry
 * and its single child repeats that entry. Group rows use the fragment's list of selected ids to
 * show selection, while child rows and the child cursor pass no selection. The child cursor is an
 * in-memory one-row copy built from BlockCallLogData.PROJECTION and toRow. Group rows and child
 * rows are both left unbound when their number info is null.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.view.ViewGroup;

import com.welrerio.scimitar.blacklist.ui.item.BlockCallLogChildItem;
import com.welrerio.scimitar.blacklist.ui.item.BlockCallLogData;
import com.welrerio.scimitar.blacklist.ui.item.BlockCallLogGroupItem;
import com.welrerio.scimitarlb.expandable.GroupCursorAdapter;
import com.welrerio.scimitarlb.util.Logger;

class BlockCallLogAdapter extends GroupCursorAdapter {
/**
 * Owner that supplies the selected-id list, the action-mode flag and the activity; kept apart from
 * the fragment given to the superclass.
 */
final BlockCallLogFragment blockCallLogFragment;
	public BlockCallLogAdapter(BlockCallLogFragment owner,BlockCallLogFragment fragment, Context context, Cursor cursor) {
		super(fragment, context, cursor);
		blockCallLogFragment = owner;
	}

	@Override
	protected void bindChildView(View view, Context context, Cursor cursor,
			boolean isLastChild) {
		// A view of the wrong type is only logged and left unbound.
		if (!(view instanceof BlockCallLogChildItem)) {
			Logger.error("FragmentBlockCallLog", "Unexcepted bound view: "
					+ view);
		} else {
			final BlockCallLogChildItem childItem = (BlockCallLogChildItem) view;
			final BlockCallLogData data = BlockCallLogData.fromCursor(context,
					cursor, null);
			// Rows without number info are skipped, so their view keeps what it showed before.
			if (data.getNumberInfo() != null) {
				childItem.bind(fragment, data, isLastChild);
			}
		}
	}

	@Override
	protected void bindGroupView(View view, Context context, Cursor cursor,
			boolean isExpanded) {
		if (!(view instanceof BlockCallLogGroupItem)) {
			Logger.error("FragmentBlockCallLog", "Unexcepted bound view: "
					+ view);
		} else {
			final BlockCallLogGroupItem groupItem = (BlockCallLogGroupItem) view;
			
			
			// Passes the fragment's list of selected ids, read fresh on every bind.
			final BlockCallLogData data = BlockCallLogData.fromCursor(context,
					cursor, blockCallLogFragment.selectedItems);
			if (data.getNumberInfo() != null) {
				groupItem.bind(fragment, context, data,
						isExpanded, blockCallLogFragment.inActionMode);
			}
		}
	}
	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) {
		// One child per group: the group row is copied into a one-row MatrixCursor with the same
		// projection, so the child can be read back through fromCursor.
		BlockCallLogData data = BlockCallLogData.fromCursor(blockCallLogFragment.getActivity(), groupCursor, null);
		MatrixCursor cursor = new MatrixCursor(BlockCallLogData.PROJECTION);
		cursor.addRow(data.toRow());
		return cursor;
	}

	@Override
	protected View newChildView(Context context, Cursor cursor,
			boolean isLastChild, ViewGroup parent) {
		// Inflated without a parent; the layout id is used as given.
		return super.inflater.inflate(2130903087, null);

	}

	@Override
	protected View newGroupView(Context context, Cursor cursor,
			boolean isExpanded, ViewGroup group) {
		// Group rows are also inflated without a parent.
		return super.inflater.inflate(2130903088, null);
	}
}
