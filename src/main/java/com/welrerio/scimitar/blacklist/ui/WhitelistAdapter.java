/*
 * Binds whitelist cursor rows as an expandable list in which every group has exactly one child
 * built from the same row. getChildrenCursor turns the group's row into a BlacklistItem and back
 * into a one-row MatrixCursor, so the child shows the same entry as its group. Group binding
 * passes the fragment's selectedItems and inActionMode so the selection state is visible, while
 * child binding passes null. A view of an unexpected class is logged and left unbound.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.view.ViewGroup;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.WhitelistChildItem;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistItem;
import com.welrerio.scimitar.blacklist.ui.item.WhitelistGroupItem;
import com.welrerio.scimitarlb.expandable.GroupCursorAdapter;
import com.welrerio.scimitarlb.util.Logger;

class WhitelistAdapter extends GroupCursorAdapter {
    final WhitelistFragment whitelistFragment;

    public WhitelistAdapter(WhitelistFragment outerFragment, WhitelistFragment listFragment, Context context,
            Cursor cur) {
        super(listFragment, context, cur);
        this.whitelistFragment = outerFragment;
    }

    @Override
    protected void bindChildView(View view, Context context, Cursor cur, boolean isLastChild) {
        if (!(view instanceof WhitelistChildItem)) {
            Logger.error("FragmentWhitelist", (new StringBuilder("Unexcepted bound view: ")).append(view)
                    .toString());
        } else {
            WhitelistChildItem item = (WhitelistChildItem) view;
            BlacklistItem entry = BlacklistItem.fromCursor(context, cur, null);
            item.bind(fragment, entry, isLastChild);
        }
    }

    @Override
    protected void bindGroupView(View view, Context context, Cursor cur, boolean isLastChild) {
        if (!(view instanceof WhitelistGroupItem)) {
            Logger.error("FragmentWhitelist", (new StringBuilder("Unexcepted bound view: ")).append(view)
                    .toString());
        } else {
            WhitelistGroupItem item = (WhitelistGroupItem) view;
            BlacklistItem entry = BlacklistItem.fromCursor(context, cur, whitelistFragment.selectedItems);
            // A group without number info is not bound, so its view keeps whatever it showed
            // before.
            if (entry.getNumberInfo() != null) {
                item.bind(fragment, context, entry, isLastChild, whitelistFragment.inActionMode);
            }
        }
    }

    @Override
    protected Cursor getChildrenCursor(Cursor cur) {
        // Example: the group row for one whitelisted number gives a child cursor holding that
        // single row, with BlacklistItem.PROJECTION as its columns.
        BlacklistItem entry = BlacklistItem.fromCursor(whitelistFragment.getActivity(), cur, null);
        MatrixCursor matrixCursor = new MatrixCursor(BlacklistItem.PROJECTION);
        matrixCursor.addRow(entry.toRow());
        return matrixCursor;
    }

    @Override
    protected View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup parent) {
        return inflater.inflate(R.layout.item_whitelist_child, null);
    }

    @Override
    protected View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup parent) {
        return inflater.inflate(R.layout.item_whitelist_group, null);
    }
}
