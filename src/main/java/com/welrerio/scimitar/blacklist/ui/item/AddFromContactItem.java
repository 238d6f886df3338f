/*
 * A list row that shows one contact: the contact name, the number, and a flag visible only when
 * the contact is blacklisted or whitelisted. It follows the same bind-after-inflate order as the
 * other add-from rows.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

public class AddFromContactItem extends LinearLayout
{
	private TextView primaryText;
	private TextView secondaryText;
	private TextView flagView;
	private ContactData data;

	public AddFromContactItem(Context context)
	{
		super(context);
	}

	public AddFromContactItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	/**
	 * The data is stored before any view work, and the row style uses its checked state.
	 */
	public void bind(Context context, ContactData contactData, boolean inChoiceMode)
	{
		try
		{
			// data
			this.data = contactData;

			// background
			CommonUtils.styleListItem(context, this, null,
					1, false, inChoiceMode, this.data.isChecked());

			// primary view
			primaryText.setText(BlacklistUtils.getContactName(context, this.data.getContact()));

			// secondary view
			secondaryText.setText(this.data.getNumber());

			// flag
			flagView.setText(BlacklistUtils.getDisplayName(context, this.data.getContact()));
			// Reset to GONE before the check, so recycled rows start hidden; a null contact keeps
			// the flag hidden.
			flagView.setVisibility(View.GONE);
			if (null != this.data.getContact())
			{
				if (this.data.getContact().isBlacklisted() || this.data.getContact().isWhitelisted())
				{
					flagView.setVisibility(View.VISIBLE);
				}
			}
		}
		catch (Exception e)
		{
			// Exceptions from any step are logged, and the rest of bind is skipped.
			Logger.error("AddFromContactItem", e.toString(), e);
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// These views are looked up by framework ids, which the row layout must provide.
		primaryText = (TextView) findViewById(android.R.id.text1);
		secondaryText = (TextView) findViewById(android.R.id.text2);
		flagView = (TextView) findViewById(android.R.id.title);
	}

	// *****************************************************
	// ***** Data Getters
	// *****************************************************
	public ContactData getData()
	{
		return data;
	}

}
