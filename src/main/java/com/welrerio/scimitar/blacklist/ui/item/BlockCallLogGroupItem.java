/*
 * Group row for a blocked call: bind stores the call data and passes GroupItem.show the readable
 * number as title and the call's formatted date and time as subtitle.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.util.AttributeSet;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitarlb.util.DateTimeUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;

public class BlockCallLogGroupItem extends GroupItem
{
	private BlockCallLogData data;

	public BlockCallLogGroupItem(Context context)
	{
		super(context);
	}

	public BlockCallLogGroupItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	/**
	 * The selection highlight comes from the item's own selected flag, set when it was read from
	 * the cursor or later through setSelected.
	 */
	public void bind(ExpandableListFragment listFragment, Context context, BlockCallLogData item,
			boolean expanded, boolean inActionMode)
	{
		this.data = item;
		show(listFragment, context, expanded, inActionMode, item.isSelected(),
				BlacklistUtils.getReadableNumber(item.getNumberInfo()),
				DateTimeUtils.formatDateAndTime(context, item.getDate()));
	}

	public BlockCallLogData getData()
	{
		return data;
	}
}
