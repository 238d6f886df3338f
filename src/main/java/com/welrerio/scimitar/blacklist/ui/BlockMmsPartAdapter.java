/*
 * Binds rows of an MMS part cursor for BlockMmsDetailsFragment. Each row is a BlockMmsPartItem
 * filled from the MmsPartColumns read at the cursor's current position.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.welrerio.scimitar.blacklist.ui.item.BlockMmsPartItem;
import com.welrerio.scimitar.blacklist.ui.item.MmsPartColumns;
import com.welrerio.scimitarlb.choice.CursorChoiceAdapter;
import com.welrerio.scimitarlb.util.Logger;

public class BlockMmsPartAdapter extends CursorChoiceAdapter
{
	final BlockMmsDetailsFragment fragment;

	public BlockMmsPartAdapter(BlockMmsDetailsFragment w, Context context, Cursor cursor)
	{
		super(context, cursor);
		fragment = w;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		// A row that is not a BlockMmsPartItem is logged and left unbound, so it keeps whatever it
		// last showed.
		if (!(view instanceof BlockMmsPartItem))
		{
			Logger.error("ActivityBlockMmsDetails", (new StringBuilder("Unexcepted bound view: ")).append(view)
					.toString());
		}
		else
		{
			BlockMmsPartItem messagesDetailsItem = (BlockMmsPartItem) view;
			MmsPartColumns mmsPartColumns = MmsPartColumns.fromCursor(context, cursor);
			messagesDetailsItem.bind(context, mmsPartColumns, false);
			// The same columns object is stored as the view tag so it can be read back from the
			// row view.
			messagesDetailsItem.setTag(mmsPartColumns);
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		// inflater is inherited from the base adapter. Inflating with a null parent means the row
		// root's layout_ attributes are not applied.
		return inflater.inflate(2130903094, null);
	}
}
