/*
 * A list row that shows one SMS or MMS message: a readable number, the subject or a fallback
 * string, and a flag for blacklisted or whitelisted contacts. When BlacklistCapabilities reports
 * no support, the subject is decoded with the message charset before it is displayed. bind depends
 * on the views found in onFinishInflate.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.BlacklistCapabilities;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

public class AddFromSmsMmsItem extends LinearLayout
{
	private TextView primaryText;
	private TextView secondaryText;
	private TextView flagView;
	private SmsMmsData data;

	public AddFromSmsMmsItem(Context context)
	{
		super(context);
	}

	public AddFromSmsMmsItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	/**
	 * Unlike the other add-from rows, the style uses isSelected and passes 2 instead of 1 as the
	 * fourth argument.
	 */
	public void bind(Context context, SmsMmsData smsMmsData, boolean inChoiceMode)
	{
		try
		{
			// data
			this.data = smsMmsData;

			// background
			CommonUtils.styleListItem(context, this, null,
					2, false, inChoiceMode, this.data.isSelected());

			// primary view
			primaryText.setText(BlacklistUtils.getReadableNumber(this.data.getContact()));

			// secondary view
			String secondaryAreaText = this.data.getSubject();
			// A null or empty subject is replaced by a fallback string resource.
			if (TextUtils.isEmpty(secondaryAreaText))
			{
				secondaryAreaText = context.getString(2131296406);
			}
			if (BlacklistCapabilities.isSupported())
			{
				secondaryText.setText(secondaryAreaText);
			}
			else
			{
				// When capabilities are not supported, even the fallback string goes through
				// decodeInCharset, using the message's charset.
				secondaryText.setText(SmsMmsUtils.decodeInCharset(secondaryAreaText, data.getCharset()));
			}

			// flag
			flagView.setText(BlacklistUtils.getDisplayName(context, this.data.getContact()));
			// Hidden first, then shown only for a non-null contact that is on either list.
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
			// Any exception is logged, and the row keeps whatever had been set before the failure.
			Logger.error("AddFromSmsMmsItem", e.toString(), e);
		}
	}

	// *****************************************************
	// ***** Data Getters
	// *****************************************************
	public SmsMmsData getData()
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
		primaryText = (TextView) findViewById(android.R.id.text1);
		secondaryText = (TextView) findViewById(android.R.id.text2);
		flagView = (TextView) findViewById(android.R.id.title);
	}
}
