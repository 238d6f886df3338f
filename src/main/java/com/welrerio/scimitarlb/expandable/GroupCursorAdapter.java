/*
 * Base tree adapter over a group cursor that keeps an inflater and the owning fragment for
 * subclasses, and records each group drawn as expanded in the fragment's expandedGroup.
 */
package com.welrerio.scimitarlb.expandable;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorTreeAdapter;

public abstract class GroupCursorAdapter extends CursorTreeAdapter {

    protected final LayoutInflater inflater;
    protected ExpandableListFragment fragment;

    public GroupCursorAdapter(ExpandableListFragment fragment, Context context, Cursor cursor) {
        super(cursor, context);
        this.inflater = LayoutInflater.from(context);
        this.fragment = fragment;
    }

    @Override
    public View getGroupView(int gPos, boolean isExpanded, View convertView, ViewGroup parent) {
        // This tracks expansions made by any path, not only GroupClickListener; drawing a
        // collapsed group never resets the value.
        if (isExpanded) {
            fragment.expandedGroup = gPos;
        }
        return super.getGroupView(gPos, isExpanded, convertView, parent);
    }
}
