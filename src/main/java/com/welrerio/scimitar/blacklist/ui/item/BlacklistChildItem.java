/*
 * The expanded child row under a blacklist group, with three buttons whose clicks all go to this
 * view's onClick. The edit button stores the item as selected in BlacklistFragment and shows that
 * fragment's dialog with id 31. The menu button opens the fragment's context menu on its
 * expandable list, and any other button starts an SMS to the item's number. bind must first
 * succeed with a BlacklistFragment, because the click handling uses the stored fragment and data.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrerio.scimitar.blacklist.ui.BlacklistFragment;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.util.Logger;

public class BlacklistChildItem extends LinearLayout implements View.OnClickListener
{
	/**
	 * Set only by a bind that receives a BlacklistFragment; it stays null otherwise.
	 */
	private BlacklistFragment fragment;
	private BlacklistItem data;
	private LinearLayout editButton;
	private LinearLayout menuButton;
	private LinearLayout callButton;
	private ImageView avatarView;

	public BlacklistChildItem(Context context)
	{
		super(context);
	}

	public BlacklistChildItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public void bind(ExpandableListFragment listFragment, BlacklistItem blacklistItem,
			boolean isLastChild)
	{
		// A fragment of any other type is logged, and the row keeps its previous fragment and
		// data.
		if (!(listFragment instanceof BlacklistFragment))
		{
			Logger.error("BlacklistChildItem", new StringBuilder(
					"Unexcepted bound fragment: ").append(listFragment).toString());
		}
		else
		{
			this.fragment = (BlacklistFragment) listFragment;
			this.data = blacklistItem;
			// The fragment decides the avatar's visibility from whether this row is the last
			// child.
			this.fragment.setImageVisible(avatarView, isLastChild);
		}
	}

	public BlacklistItem getData()
	{
		return data;
	}

	// *****************************************************
	// ***** onClick
	// *****************************************************
	@Override
	public void onClick(View view)
	{
		if (view == editButton)
		{
			// The item is marked as selected before the dialog is built, so the fragment's
			// onCreateDialog can read it.
			fragment.setSelectedItem(data);
			final Bundle args = new Bundle();
			args.putInt("dialog_id", 31);
			final Dialog dialog = this.fragment.onCreateDialog(args);
			dialog.show();
		}
		else if (view == menuButton)
		{
			try
			{
				fragment.setSelectedItem(data);
				// Registering just before opening ensures the list view has a context menu to
				// open, and the selected item tells the fragment which entry it concerns.
				fragment.registerForContextMenu(fragment.getExpandableListView());
				fragment.getSherlockActivity().openContextMenu(fragment.getExpandableListView());
			}
			catch (Exception ex)
			{
			}
		}
		else
		{
			// This branch handles callButton, the third click target registered below.
			StartActivityUtils.sendSmsTo(getContext(), data.getNumber());
		}
	}

	// *****************************************************
	// ***** Override
	// *****************************************************
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		editButton = (LinearLayout) findViewById(android.R.id.button1);
		menuButton = (LinearLayout) findViewById(android.R.id.button2);
		callButton = (LinearLayout) findViewById(android.R.id.button3);
		// All three buttons share this view as their listener, and onClick tells them apart by
		// identity.
		editButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		// The avatar is found by a framework id, so the layout must provide it.
		avatarView = (ImageView) findViewById(android.R.id.candidatesArea);
	}
}
