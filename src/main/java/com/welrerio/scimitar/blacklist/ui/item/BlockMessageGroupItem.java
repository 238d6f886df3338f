/*
 * Group row for a blocked message: the readable number is the title, and SmsMmsUtils builds the
 * subtitle from the type, subject, charset, body and message type.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.util.AttributeSet;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;

public class BlockMessageGroupItem extends GroupItem
{
	private BlockMessageItem data;

	public BlockMessageGroupItem(Context context)
	{
		super(context);
	}

	public BlockMessageGroupItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public void bind(ExpandableListFragment listFragment, Context context, BlockMessageItem item,
			boolean expanded, boolean inActionMode)
	{
		// The bound message is kept so that getData can return the row's item to callers that hold
		// only the view.
		this.data = item;
		show(listFragment, context, expanded, inActionMode, item.isSelected(),
				BlacklistUtils.getReadableNumber(item.getNumberInfo()),
				SmsMmsUtils.getDisplayTitle(context, item.getType(), item.getSubject(), item.getCharset(),
						item.getBody(), item.getMessageType()));
	}

	public BlockMessageItem getData()
	{
		return data;
	}
}
