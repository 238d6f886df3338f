/*
 * Child row under a blocked message, with three buttons wired in onFinishInflate. bind must run
 * before any click, since onClick uses the fragment and message it stores. Delete and menu first
 * mark the message as the fragment's selected item, then open a dialog or the context menu; any
 * other click opens the message's details screen.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrerio.scimitar.blacklist.ui.BlockMessageFragment;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.util.Logger;

public class BlockMessageChildItem extends LinearLayout implements View.OnClickListener
{
	private BlockMessageFragment fragment;
	private BlockMessageItem data;
	private LinearLayout deleteButton;
	private LinearLayout menuButton;
	private LinearLayout detailsButton;
	private ImageView avatarView;

	public BlockMessageChildItem(Context context)
	{
		super(context);
	}

	public BlockMessageChildItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public void bind(ExpandableListFragment listFragment, BlockMessageItem item, boolean isLastChild)
	{
		// Only a BlockMessageFragment is accepted; for any other fragment the call is logged, and
		// the previously bound fragment and data stay in place.
		if (!(listFragment instanceof BlockMessageFragment))
		{
			Logger.error("BlockMessageChildItem", "Unexcepted bound fragment: " + listFragment);
		}
		else
		{
			this.fragment = (BlockMessageFragment) listFragment;
			this.data = item;
			this.fragment.setImageVisible(avatarView, isLastChild);
		}
	}

	@Override
	public void onClick(View view)
	{
		if (view == deleteButton)
		{
			fragment.setSelectedItem(data);
			Bundle args = new Bundle();
			args.putInt("dialog_id", 22);
			fragment.onCreateDialog(args).show();
		}
		else if (view == menuButton)
		{
			fragment.setSelectedItem(data);
			// Registering the list view just before openContextMenu lets the activity open the
			// menu on it even if it was not registered earlier.
			fragment.registerForContextMenu(fragment.getExpandableListView());
			fragment.getSherlockActivity().openContextMenu(fragment.getExpandableListView());
		}
		else
		{
			// Reached by the details button or any view other than delete and menu; the intent
			// carries the message id and its type.
			getContext().startActivity(
					StartActivityUtils.createBlockDetailsIntent(getContext(), data.getId(), data.getType()));
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		deleteButton = (LinearLayout) findViewById(android.R.id.button1);
		menuButton = (LinearLayout) findViewById(android.R.id.button2);
		detailsButton = (LinearLayout) findViewById(android.R.id.button3);
		deleteButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		detailsButton.setOnClickListener(this);
		avatarView = (ImageView) findViewById(android.R.id.candidatesArea);
	}
}
