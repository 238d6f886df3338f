/*
 * Binds one keyword row into a group row of an expandable list: bind keeps the KeywordItem for
 * later lookup through getData and hands GroupItem.show the row's state with the keyword as its
 * text.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.util.AttributeSet;

import com.welrerio.scimitarlb.expandable.ExpandableListFragment;

public class KeywordGroupItem extends GroupItem
{
	private KeywordItem data;

	public KeywordGroupItem(Context context)
	{
		super(context);
	}

	public KeywordGroupItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public void bind(ExpandableListFragment listFragment, Context context, KeywordItem item,
			boolean expanded, boolean inActionMode)
	{
		this.data = item;
		// The keyword is the only text passed, and the second text is null because a keyword row
		// has no second line; the selected state comes from the item itself.
		show(listFragment, context, expanded, inActionMode, item.isSelected(),
				item.getKeyword(),
				null);
	}

	public KeywordItem getData()
	{
		return data;
	}
}
