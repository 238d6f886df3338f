/*
 * Base view for group rows: subclasses call show from their bind to style the row, set the
 * avatar's visibility and fill the title and subtitle, using views found once in onFinishInflate.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.util.CommonUtils;

/**
 * A group row of the expandable lists: a title, an optional subtitle, and an avatar hidden while
 * the group is expanded.
 */
abstract class GroupItem extends LinearLayout
{
	private TextView titleView;
	private TextView subtitleView;
	private ImageView avatarView;

	GroupItem(Context context)
	{
		super(context);
	}

	GroupItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	void show(ExpandableListFragment listFragment, Context context, boolean expanded, boolean inActionMode,
			boolean selected, CharSequence title, CharSequence subtitle)
	{
		// Styling is applied from the expanded, action-mode and selected states before any text is
		// set.
		CommonUtils.styleListItem(context, this, subtitleView, 1, expanded, inActionMode, selected);
		// The fragment decides from expanded whether the avatar is shown, so an expanded group
		// hides it.
		listFragment.setImageInvisible(avatarView, expanded);
		titleView.setText(title);
		// The null check lets layouts without text2 use this class; in that case the subtitle is
		// simply dropped.
		if (subtitleView != null)
		{
			subtitleView.setText(subtitle);
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// text2 is optional
		titleView = (TextView) findViewById(android.R.id.text1);
		subtitleView = (TextView) findViewById(android.R.id.text2);
		avatarView = (ImageView) findViewById(android.R.id.candidatesArea);
	}
}
