/*
 * Binds one whitelist entry into a group row of an expandable list. bind stores the BlacklistItem
 * for getData and shows a readable form of its number with the contact name from BlacklistUtils.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.util.AttributeSet;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;

public class WhitelistGroupItem extends GroupItem
{
	private BlacklistItem data;

	public WhitelistGroupItem(Context context)
	{
		super(context);
	}

	public WhitelistGroupItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public void bind(ExpandableListFragment listFragment, Context context, BlacklistItem item,
			boolean expanded, boolean inActionMode)
	{
		this.data = item;
		// The readable number is the first text and the contact name, looked up with the given
		// context, is the second.
		show(listFragment, context, expanded, inActionMode, item.isSelected(),
				BlacklistUtils.getReadableNumber(item.getNumberInfo()),
				BlacklistUtils.getContactName(context, item.getNumberInfo()));
	}

	public BlacklistItem getData()
	{
		return data;
	}
}
