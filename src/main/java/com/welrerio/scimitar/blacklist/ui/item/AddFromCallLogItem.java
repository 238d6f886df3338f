/*
 * A list row that shows one call-log entry: a readable number, then the date and block type, plus
 * a name flag that appears only for numbers already on the blacklist or whitelist. onFinishInflate
 * must have run before bind, since bind writes to the views it finds. getData returns whatever the
 * last bind stored.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.DateTimeUtils;
import com.welrerio.scimitarlb.util.Logger;

public class AddFromCallLogItem extends LinearLayout
{
	private TextView primaryText;
	private TextView secondaryText;
	private TextView flagView;
	private CallLogData data;

	public AddFromCallLogItem(Context context)
	{
		super(context);
	}

	public AddFromCallLogItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	/**
	 * Stores the data first, so getData returns it even if a later step throws. The row style
	 * follows choice mode and the checked state of the data.
	 */
	public void bind(Context context, CallLogData callLogData, boolean inChoiceMode)
	{
		try
		{
			// data
			this.data = callLogData;

			// background
			CommonUtils.styleListItem(context, this, null,
					1, false, inChoiceMode, this.data.isChecked());

			// primary view
			primaryText.setText(BlacklistUtils.getReadableNumber(this.data.getContact()));

			// secondary view
			String recently = DateTimeUtils.formatDateAndTime(context, this.data.getDate());
			String typeTxt = BlacklistUtils.getBlockTypeName(
					context, this.data.getType());
			// The secondary line is the formatted date, three spaces, then the block-type name,
			// for example a date string followed by "   " and the type text.
			secondaryText.setText(new StringBuilder(String.valueOf(recently)).append("   ")
					.append(typeTxt).toString());

			// flag
			flagView.setText(BlacklistUtils.getDisplayName(context, this.data.getContact()));
			// The flag is hidden first, so a recycled row cannot keep a flag left visible by an
			// earlier bind. A null contact leaves it hidden.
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
			// Any exception, such as null data or views not yet found, is logged and stops bind
			// partway, leaving the earlier fields already set.
			Logger.error("AddFromCallLogItem", e.toString(), e);
		}
	}

	// *****************************************************
	// ***** Data Getters
	// *****************************************************
	public CallLogData getData()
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
		// The layout must use the framework ids text1, text2 and title, or these fields stay null.
		primaryText = (TextView) findViewById(android.R.id.text1);
		secondaryText = (TextView) findViewById(android.R.id.text2);
		flagView = (TextView) findViewById(android.R.id.title);
	}
}
