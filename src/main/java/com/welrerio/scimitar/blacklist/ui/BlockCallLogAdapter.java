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

/**
 * Each group row is one blocked call. Its only child repeats that same row.
 */
class BlockCallLogAdapter extends GroupCursorAdapter {
/**
 * The host fragment, read here for selectedItems and inActionMode.
 */
final BlockCallLogFragment fragment4;
	public BlockCallLogAdapter(BlockCallLogFragment blockcalllogfragment,BlockCallLogFragment arrayblockcalllogfragment, Context context, Cursor cursor) {
		super(arrayblockcalllogfragment, context, cursor);
		fragment4 = blockcalllogfragment;
	}

	@Override
	protected void bindChildView(View view, Context context, Cursor cursor,
			boolean isLastChild) {
		if (!(view instanceof BlockCallLogChildItem)) {
			Logger.error("FragmentBlockCallLog", "Unexcepted bound view: "
					+ view);
		} else {
			final BlockCallLogChildItem childItem = (BlockCallLogChildItem) view;
			final BlockCallLogData data = BlockCallLogData.fromCursor(context,
					cursor, null);
			// Children with null number info are left unbound.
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
			
			
			// Only groups get the selection list, so a selected state can be applied to them.
			// Children pass null.
			final BlockCallLogData data = BlockCallLogData.fromCursor(context,
					cursor, fragment4.selectedItems);
			if (data.getNumberInfo() != null) {
				groupItem.bind(fragment, context, data,
						isExpanded, fragment4.inActionMode);
			}
		}
	}
	@Override
	protected Cursor getChildrenCursor(Cursor paramCursor) {
		// Builds a one-row MatrixCursor from the group's own row via toRow, using the same
		// PROJECTION, so the child shows that same call.
		BlockCallLogData localBlockCallLogData = BlockCallLogData.fromCursor(fragment4.getActivity(), paramCursor, null);
		MatrixCursor localMatrixCursor = new MatrixCursor(BlockCallLogData.PROJECTION);
		localMatrixCursor.addRow(localBlockCallLogData.toRow());
		return localMatrixCursor;
	}

	@Override
	protected View newChildView(Context paramContext, Cursor paramCursor,
			boolean paramBoolean, ViewGroup paramViewGroup) {
		return super.inflater.inflate(2130903087, null);

	}

	@Override
	protected View newGroupView(Context context, Cursor cursor,
			boolean isExpanded, ViewGroup group) {
		return super.inflater.inflate(2130903088, null);
	}
}
