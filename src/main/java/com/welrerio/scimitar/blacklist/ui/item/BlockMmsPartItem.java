/*
 * View for one MMS part: bind hides all three child views, then shows exactly one of them, chosen
 * by the part's content type. onFinishInflate must have found the views first.
 */
package com.welrerio.scimitar.blacklist.ui.item;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.R;

/**
 * One part of a blocked MMS: its text, its picture, or the name of any other attachment.
 */
public class BlockMmsPartItem extends LinearLayout
{
	private TextView textView;
	private ImageView imageView;
	private TextView otherView;

	public BlockMmsPartItem(Context context)
	{
		super(context);
	}

	public BlockMmsPartItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public void bind(Context context, MmsPartColumns part, boolean flag)
	{
		String type = String.valueOf(part.getContentType());
		// Hiding all three first matters when the row is reused, so a view from an earlier part
		// never stays visible.
		textView.setVisibility(View.GONE);
		imageView.setVisibility(View.GONE);
		otherView.setVisibility(View.GONE);
		// String.valueOf turns a null type into the text "null", which matches neither prefix and
		// falls to the last branch. An image part with an empty data path also falls there and
		// shows the file name, or the name when there is no file name.
		if (type.startsWith("text/"))
		{
			textView.setText(part.getText());
			textView.setVisibility(View.VISIBLE);
		}
		else if (type.startsWith("image/") && !TextUtils.isEmpty(part.getData()))
		{
			imageView.setImageBitmap(BitmapFactory.decodeFile(part.getData()));
			imageView.setVisibility(View.VISIBLE);
		}
		else
		{
			otherView.setText(TextUtils.isEmpty(part.getFileName()) ? part.getName() : part.getFileName());
			otherView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		textView = (TextView) findViewById(R.id.mms_part_text);
		imageView = (ImageView) findViewById(R.id.mms_part_image);
		otherView = (TextView) findViewById(R.id.mms_part_other);
	}
}
