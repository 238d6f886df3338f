package com.welrerio.scimitarlb.choice;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import java.util.ArrayList;

public abstract class ArrayListCursorLoader extends CursorLoader {
	private ArrayList data;
	private Context context;

	public ArrayListCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		super(context, uri, projection, selection, selectionArgs, sortOrder);
		
		this.context = context;
	}

	/**
	 * Receives the cursor that loadInBackground() is about to return.
	 */
	public abstract ArrayList buildData(Context context, Cursor cursor);

	// Builds the item list from the freshly loaded cursor.
	@Override
	public Cursor loadInBackground() {
		Cursor cursor = super.loadInBackground();
		data = buildData(context, cursor);
		
		return cursor;
	}

	@Override
	protected void onReset() {
		// Data is dropped after the superclass call, so getData() returns null until loadInBackground() builds it
		// again.
		super.onReset();
		if (data != null) {
			data = null;
		}
	}

	public ArrayList getData() {
		return data;
	}
}
