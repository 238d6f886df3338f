/*
 * Child row under a keyword, with a delete and an edit button. bind stores the KeywordFragment and
 * keyword that onClick uses, so it has to run first. Delete marks the keyword as the fragment's
 * selected item and shows dialog 51, built by the fragment; any other click opens the editor for
 * the keyword's id.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrerio.scimitar.blacklist.ui.KeywordFragment;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.util.Logger;

public class KeywordChildItem extends LinearLayout implements View.OnClickListener
{
	private KeywordFragment fragment;
	private KeywordItem data;
	private LinearLayout deleteButton;
	private LinearLayout editButton;
	private ImageView avatarView;

	public KeywordChildItem(Context context)
	{
		super(context);
	}

	public KeywordChildItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public void bind(ExpandableListFragment listFragment, KeywordItem item, boolean isLastChild)
	{
		// Any other fragment type is rejected with a log entry, leaving the fields from the last
		// successful bind unchanged.
		if (!(listFragment instanceof KeywordFragment))
		{
			Logger.error("KeywordChildItem", "Unexcepted bound fragment: " + listFragment);
		}
		else
		{
			this.fragment = (KeywordFragment) listFragment;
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
			args.putInt("dialog_id", 51);
			fragment.onCreateDialog(args).show();
		}
		else
		{
			// This branch covers the edit button, the only other view given this listener in
			// onFinishInflate.
			StartActivityUtils.openEditKeyword(getContext(), data.getId());
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		deleteButton = (LinearLayout) findViewById(android.R.id.button1);
		editButton = (LinearLayout) findViewById(android.R.id.button2);
		deleteButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		avatarView = (ImageView) findViewById(android.R.id.candidatesArea);
	}
}
