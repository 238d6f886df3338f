/*
 * The expanded child row under a blocked-call group, with an edit button and a menu button. Edit
 * stores the item as selected in BlockCallLogFragment and shows that fragment's dialog with id 12.
 * Menu registers and opens the fragment's context menu on its expandable list. Clicks from any
 * other view do nothing, and bind must first succeed with a BlockCallLogFragment for either button
 * to work.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrerio.scimitar.blacklist.ui.BlockCallLogFragment;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.util.Logger;

public class BlockCallLogChildItem extends LinearLayout implements View.OnClickListener
{
	/**
	 * Null until a bind receives a BlockCallLogFragment.
	 */
	private BlockCallLogFragment fragment;
	private BlockCallLogData data;
	private LinearLayout editButton;
	private LinearLayout menuButton;
	private ImageView avatarView;

	public BlockCallLogChildItem(Context context)
	{
		super(context);
	}

	public BlockCallLogChildItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public void bind(ExpandableListFragment listFragment, BlockCallLogData callLogData,
			boolean isLastChild)
	{
		if (!(listFragment instanceof BlockCallLogFragment))
		{
			Logger.error("BlockCallLogChildItem", new StringBuilder(
					"Unexcepted bound fragment: ").append(listFragment).toString());
		}
		else
		{
			this.fragment = (BlockCallLogFragment) listFragment;
			this.data = callLogData;
			// The fragment decides the avatar's visibility from whether this row is the last
			// child.
			this.fragment.setImageVisible(avatarView, isLastChild);
		}
	}

	public BlockCallLogData getData()
	{
		return data;
	}

	// *****************************************************
	// ***** View events
	// *****************************************************
	@Override
	public void onClick(View view)
	{
		if (view == editButton)
		{
			// The selection is stored before the dialog is created, so the fragment's
			// onCreateDialog can read it.
			fragment.setSelectedItem(data);
			Bundle bundle = new Bundle();
			bundle.putInt("dialog_id", 12);
			Dialog dialog = fragment.onCreateDialog(bundle);
			dialog.show();
		}
		else if (view == menuButton)
		{
			try
			{
				fragment.setSelectedItem(data);
				// The list is registered just before the menu is opened, and the selected item
				// identifies the entry. Any exception from either call is ignored.
				fragment.registerForContextMenu(fragment.getExpandableListView());
				fragment.getSherlockActivity().openContextMenu(fragment.getExpandableListView());
			}
			catch (Exception e)
			{
			}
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
		// Both buttons share this view as their click listener, and onClick tells them apart by
		// identity.
		editButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		// Found by a framework id, which the row layout must provide.
		avatarView = (ImageView) findViewById(android.R.id.candidatesArea);
	}
}
