/*
 * Child row under a whitelist group with a delete button and a menu button. onFinishInflate finds
 * the two buttons and the avatar and wires both buttons to onClick. bind must run before a click,
 * because onClick acts on the fragment and item that bind stores.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrerio.scimitar.blacklist.ui.WhitelistFragment;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.util.Logger;

public class WhitelistChildItem extends LinearLayout implements View.OnClickListener
{
	private WhitelistFragment fragment;
	private BlacklistItem data;
	private LinearLayout deleteButton;
	private LinearLayout menuButton;
	private ImageView avatarView;

	public WhitelistChildItem(Context context)
	{
		super(context);
	}

	public WhitelistChildItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public void bind(ExpandableListFragment listFragment, BlacklistItem item, boolean isLastChild)
	{
		// Only a WhitelistFragment is accepted; any other fragment is logged and the fields keep
		// whatever an earlier bind stored.
		if (!(listFragment instanceof WhitelistFragment))
		{
			Logger.error("WhitelistChildItem", "Unexcepted bound fragment: " + listFragment);
		}
		else
		{
			this.fragment = (WhitelistFragment) listFragment;
			this.data = item;
			// The fragment decides the avatar's visibility from whether this child is the last one
			// in its group.
			this.fragment.setImageVisible(avatarView, isLastChild);
		}
	}

	@Override
	public void onClick(View view)
	{
		// The item is marked as selected first, so the dialog or context menu that follows acts on
		// this row.
		fragment.setSelectedItem(data);
		if (view == deleteButton)
		{
			Bundle args = new Bundle();
			// The dialog to build is chosen by the id passed in the Bundle under "dialog_id".
			args.putInt("dialog_id", 41);
			fragment.onCreateDialog(args).show();
		}
		else
		{
			// Any click that is not on the delete button registers the list for a context menu and
			// then opens that menu.
			fragment.registerForContextMenu(fragment.getExpandableListView());
			fragment.getSherlockActivity().openContextMenu(fragment.getExpandableListView());
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Views exist only after inflation, so the lookups are done here; both buttons share this
		// listener and onClick tells them apart by identity.
		deleteButton = (LinearLayout) findViewById(android.R.id.button1);
		menuButton = (LinearLayout) findViewById(android.R.id.button2);
		deleteButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		avatarView = (ImageView) findViewById(android.R.id.candidatesArea);
	}
}
