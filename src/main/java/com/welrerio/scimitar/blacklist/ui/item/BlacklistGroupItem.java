/*
 * The group header row in the blacklist expandable list. It shows the readable number as its title
 * and the contact name as its subtitle. Its style follows the expanded, action-mode and selected
 * states, and BlacklistFragment decides whether the avatar is shown. bind only takes effect with a
 * BlacklistFragment.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.ui.BlacklistFragment;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

public class BlacklistGroupItem extends LinearLayout
{
	/**
	 * Kept from the last successful bind, although no method shown here reads it again.
	 */
	private BlacklistFragment fragment;
	private TextView titleView;
	private TextView subtitleView;
	private ImageView avatarView;
	private BlacklistItem data;

	public BlacklistGroupItem(Context context)
	{
		super(context);
	}

	public BlacklistGroupItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public void bind(ExpandableListFragment listFragment, Context context,
			BlacklistItem blacklistItem, boolean expanded, boolean inActionMode)
	{
		// Any other fragment type is logged, and the row keeps its old data.
		if (!(listFragment instanceof BlacklistFragment))
		{
			Logger.error("BlacklistGroupItem", new StringBuilder(
					"Unexcepted bound fragment: ").append(listFragment).toString());
		}
		else
		{
			this.fragment = (BlacklistFragment) listFragment;
			this.data = blacklistItem;
			// subtitleView is passed in so its styling can follow the expanded and checked state.
			CommonUtils.styleListItem(context, this, subtitleView,
					1, expanded, inActionMode,
					this.data.isSelected());
			// The fragment sets the avatar's visibility from the expanded flag.
			fragment.setImageInvisible(avatarView, expanded);
			// Both the title and the subtitle are derived from the item's number info.
			titleView.setText(BlacklistUtils.getReadableNumber(this.data.getNumberInfo()));
			subtitleView.setText(BlacklistUtils.getContactName(context, this.data.getNumberInfo()));
		}
	}

	public BlacklistItem getData()
	{
		return data;
	}

	// *****************************************************
	// ***** Override
	// *****************************************************
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// The layout must provide the framework ids text1, text2 and candidatesArea.
		titleView = (TextView) findViewById(android.R.id.text1);
		subtitleView = (TextView) findViewById(android.R.id.text2);
		avatarView = (ImageView) findViewById(android.R.id.candidatesArea);
	}
}
