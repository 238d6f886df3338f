/*
 * Base list adapter over an ArrayList that may be null, where a null list counts as zero rows.
 * Subclasses create rows in newView and fill them in bindView, and getView combines the two with
 * view recycling.
 */
package com.welrerio.scimitarlb.choice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ArrayListAdapter extends BaseAdapter {
	protected ArrayList items;
	protected final Context context;
	protected final LayoutInflater inflater;

	public ArrayListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	protected abstract View newView(Context context, int position, ViewGroup parent);

	protected abstract void bindView(View view, Context context, Object item);

	/**
	 * A null list invalidates the data set, while a non-null list only signals a change.
	 */
	public void setItems(ArrayList objects) {
		items = objects;
		if (items == null) {
			notifyDataSetInvalidated();
		} else {
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		return items == null ? null : items.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The row position doubles as the id, so an item's id changes whenever its position does.
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (items == null) {
			throw new IllegalStateException("this should only be called when the list is valid");
		}
		// A recycled view is only rebound, and newView runs only when there is no view to reuse.
		View view = convertView != null ? convertView : newView(context, index, parent);
		bindView(view, context, items.get(index));

		return view;
	}
}
