/*
 * Base for cursor-backed list adapters that keeps a LayoutInflater built from the given context
 * for subclasses to inflate row views.
 */
package com.welrerio.scimitarlb.choice;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;

public abstract class CursorChoiceAdapter extends android.support.v4.widget.CursorAdapter {

    protected final LayoutInflater inflater;

    public CursorChoiceAdapter(Context context, Cursor c) {
        // Passing false turns off automatic requery of the cursor.
        super(context, c, false);
        this.inflater = LayoutInflater.from(context);
    }
}
