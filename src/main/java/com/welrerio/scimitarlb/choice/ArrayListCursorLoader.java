package com.welrerio.scimitarlb.choice;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.a.c;

import java.util.ArrayList;

public abstract class ArrayListCursorLoader extends c {
	private ArrayList data;
	private Context context;

	public ArrayListCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		super(context, uri, projection, selection, selectionArgs, sortOrder);
		
		this.context = context;
	}

	/**
	 * Receives the cursor that f() is about to return.
	 */
	public abstract ArrayList buildData(Context context, Cursor cursor);

	// Builds the item list from the freshly loaded cursor.
	@Override
	public Cursor f() {
		Cursor cursor = super.f();
		data = buildData(context, cursor);
		
		return cursor;
	}

	@Override
	protected void i() {
		// Data is dropped after the superclass call, so getData() returns null until f() builds it
		// again.
		super.i();
		if (data != null) {
			data = null;
		}
	}

	public ArrayList getData() {
		return data;
	}
}
