/*
 * Lists blocking keywords from KeywordUris.keywordUri, limited to rows with n_type=1 and ordered
 * by date, newest first. An add button in the activity layout opens the add-keyword screen, and
 * KeywordSelectionCallback hides it while action mode runs. In action mode, group clicks toggle
 * ids in selectedKeywordIds, which the adapter reads when binding and batch dialog 52 deletes.
 * Dialog 51 deletes the single selectedItem.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.KeywordUris;
import com.welrerio.scimitar.blacklist.ui.item.KeywordGroupItem;
import com.welrerio.scimitar.blacklist.ui.item.KeywordItem;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.expandable.GroupCursorAdapter;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.util.HashMap;

public class KeywordFragment extends ExpandableListFragment implements View.OnClickListener {

	private int itemCount;
	private KeywordSelectionCallback actionModeCallback;
	private KeywordItem selectedItem;
	/**
	 * Maps row id, as a Long, to the keyword text for the current selection. It stays null until
	 * prepareMenu creates it.
	 */
	HashMap selectedKeywordIds;
	/**
	 * Found in the activity's layout rather than this fragment's view; the selection callback
	 * toggles its visibility.
	 */
	public Button actionButton;

	public KeywordFragment() {
		itemCount = 0;
		actionModeCallback = new KeywordSelectionCallback(this, this);
	}

	@Override
	public GroupCursorAdapter createAdapter() {
		// Returns the adapter already attached to the list when it is a KeywordCursorAdapter, so a
		// repeated call keeps the existing adapter.
		ListAdapter adapter = getExpandableListView().getAdapter();
		if ( adapter != null && (adapter instanceof KeywordCursorAdapter) ) {
			// Reuse the current adapter
			return (KeywordCursorAdapter) adapter;
		} else {
			// New adapter
			return new KeywordCursorAdapter(this, this, getActivity(), null);
		}
	}

	public KeywordSelectionCallback getActionModeCallback() {
		return actionModeCallback;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The activity's views must exist here, or the next line fails on a null button.
		actionButton = (Button) getActivity().findViewById(R.id.add_keyword);
		this.registerForContextMenu(actionButton);
		actionButton.setOnClickListener(this);
		setLongClickCallback(getExpandableListView(), getActionModeCallback());
	}

	@Override
	public void onClick(View view) {
		StartActivityUtils.openAddKeyword(getSherlockActivity());
	}

	@Override
	public Dialog onCreateDialog(Bundle args) {
		Dialog newDialog = null;
		BlockDialogHelper df = BlockDialogHelper.getInstance();
		switch ( args.getInt("dialog_id") ) {
			case 51:
				// Requires selectedItem to have been set through setSelectedItem.
				newDialog = df.createKeywordDeleteDialog(getActivity(),
						selectedItem.getId(), selectedItem.getKeyword());
				break;

			case 52:
				newDialog = df.createBatchDeleteDialog(
						(BlacklistManager) getActivity(),
						selectedKeywordIds);
				break;

			default:
				newDialog = super.onCreateDialog(args);
				break;
		}
		return newDialog;
	}

	@Override
	public int getEmptyImageResource() {
		return R.drawable.image_keyword_empty;
	}

	@Override
	public int getEmptyTextResource() {
		return R.string.empty_keyword;
	}

	@Override
	public void onChildClicked(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
	}
	
	@Override
	public void onGroupClicked(ExpandableListView parent, View v, int gp, long id) {	}

	@Override
	public void onGroupClickedInActionMode(
			ExpandableListView parent, View v,
			int groupPosition, long id) {
		if ( v instanceof KeywordGroupItem ) {
			KeywordGroupItem gv = (KeywordGroupItem) v;
			KeywordItem item = gv.getData();
			if ( item.isSelected() ) {
				// The map stores the keyword next to its id, and both reach
				// createBatchDeleteDialog.
				selectedKeywordIds.remove(id);
				item.setSelected(false);
			} else {
				item.setSelected(true);
				selectedKeywordIds.put(id, item.getKeyword());
			}
			gv.bind(this, getActivity(), item, false,
					inActionMode);
		}
		// Selecting every row, or deselecting the last selected one, restarts action mode with
		// selectionChanged set. The menu is rebuilt, and the map is kept when the mode ends.
		if ( getExpandableListView().getCount() == selectedKeywordIds.size()
				|| selectedKeywordIds.isEmpty() ) {
			selectionChanged = true;
			getSherlockActivity().startActionMode(actionModeCallback);
		}
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		super.onCreateLoader(id, args);
		return new CursorLoader(getActivity(), KeywordUris.keywordUri(),
				KeywordItem.PROJECTION, "n_type=1", null,
				CommonUtils.toDescOrder("date"));
	}

	public void setSelectedItem(KeywordItem item) {
		selectedItem = item;
	}

	@Override
	public void showCursor(Loader loader, Cursor data) {
		super.showCursor(loader, data);
		int count = getGroupCount();
		// The options menu is rebuilt on the first delivery and whenever the list becomes empty or
		// stops being empty.
		if ( itemCount == 0 || count == 0 ) {
			getSherlockActivity().supportInvalidateOptionsMenu();
		}
		itemCount = count;
		// The title shows the raw group count.
		titleView.setText(getString(R.string.title_keyword_count, new Object[] { Integer.valueOf(itemCount) }));
		titleView.setVisibility(View.VISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, and the fragment_keyword layout is returned as the whole
		// view.
		return inflater.inflate(R.layout.fragment_keyword, null);
	}
}
