/*
 * Builds list rows for a string array in which each row's check mark reflects one bit of the
 * owning activity's flagMask: the row at position n is checked when bit n is set. When no recycled
 * view is offered a row is inflated from the given layout; otherwise the recycled view is reused
 * and rebound.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

class CheckedItemAdapter extends ArrayAdapter {
    private String items[];
    /**
     * flagMask is read again on every getView, so a changed mask appears once the rows are
     * rebound.
     */
    final ActivityAddBlacklist activity;
    private Context context;
    private LayoutInflater inflater;
    private int layoutRes;

    public CheckedItemAdapter(ActivityAddBlacklist activity, Context context,
            int layoutRes, int textViewResourceId, String[] items) {
        super(context, layoutRes, textViewResourceId, items);
        this.activity = activity;
        this.context = context;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutRes = layoutRes;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            layout = (LinearLayout) inflater.inflate(this.layoutRes, parent, false);

        } else {
            layout = (LinearLayout) convertView;
        }

        // The row layout must be a LinearLayout holding a CheckedTextView with id
        // android.R.id.title, or these casts fail.
        CheckedTextView tv = (CheckedTextView) layout.findViewById(android.R.id.title);
        tv.setText(items[position]);
        // Example: flagMask 5 (binary 101) checks rows 0 and 2 and unchecks row 1.
        if (((1 << position) & activity.flagMask) > 0) {
            tv.setChecked(true);
        } else {
            tv.setChecked(false);
        }

        return layout;
    }
}
