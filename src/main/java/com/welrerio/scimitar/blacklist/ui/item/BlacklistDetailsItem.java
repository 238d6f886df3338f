/*
 * A details row that shows one blacklist history entry. The type label is taken from a
 * caller-supplied array indexed by the entry's type. Types 0 and 1 show only a CallLogHelper date
 * line, with the title hidden. Other types show a date title and a message display text built by
 * SmsMmsUtils.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.util.CallLogHelper;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;

public class BlacklistDetailsItem extends LinearLayout
{
	private TextView typeView;
	private TextView titleView;
	private TextView detailView;
	private BlacklistDetailsData data;

	public BlacklistDetailsItem(Context context)
	{
		super(context);
	}

	public BlacklistDetailsItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	/**
	 * detailsTypes must hold an entry at every type index the data can carry, or
	 * ArrayIndexOutOfBoundsException is thrown; unlike the add-from rows, nothing catches it.
	 */
	public void bind(Context context, BlacklistDetailsData detailsData,
			String[] detailsTypes)
	{
		this.data = detailsData;
		typeView.setText(detailsTypes[data.getType()]);
		if (data.getType() != 1 && data.getType() != 0)
		{
			titleView.setText(SmsMmsUtils.formatDate(context, data.getDate()));
			// 0 is View.VISIBLE: a recycled row may have hidden the title for a call.
			titleView.setVisibility(View.VISIBLE);
			// The display title takes the type, subject, charset, body and message type, so the
			// text depends on both the subject and the body.
			detailView.setText(SmsMmsUtils.getDisplayTitle(context, data.getType(),
					data.getSubject(), data.getCharset(), data.getBody(), data.getMessageType()));
		}
		else
		{
			// For types 0 and 1 the date goes into the detail line, and the title is hidden.
			detailView.setText(CallLogHelper.formatDateTime(context, data.getDate()));
			titleView.setVisibility(View.GONE);
		}
	}

	// *****************************************************
	// ***** Override
	// *****************************************************
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		typeView = (TextView) findViewById(android.R.id.text1);
		titleView = (TextView) findViewById(android.R.id.title);
		detailView = (TextView) findViewById(android.R.id.text2);
	}
}
