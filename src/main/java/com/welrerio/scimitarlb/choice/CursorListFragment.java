/*
 * Base fragment for a list filled by a loader whose Cursor is handed to a CursorChoiceAdapter,
 * switching between a loading container, a list container and an empty view. Views are looked up
 * lazily in ensureList and dropped in onDestroyView, while the adapter is kept. onActivityCreated
 * sets the empty state, attaches the adapter, shows the loading view and starts loader 0, and
 * onLoadFinished passes the cursor on and reveals the list.
 */
package com.welrerio.scimitarlb.choice;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.base.BaseDialogFragment;

public abstract class CursorListFragment extends BaseDialogFragment implements LoaderManager.LoaderCallbacks {
	/**
	 * Outlives the views: it is kept across onDestroyView and reattached by ensureList to the next
	 * ListView.
	 */
	CursorChoiceAdapter adapter;
	ListView listView;
	View emptyView;
	TextView emptyText;
	View loadingContainer;
	View listContainer;
	CharSequence emptyMessage;
	/**
	 * True while the list container is visible rather than the loading container; setListShown
	 * uses it to skip repeated changes.
	 */
	boolean listShown;

	public boolean inChoiceMode;
	public boolean selectionChanged;

	private final Handler handler = new Handler();

	private final Runnable focusRunnable = new CursorFocusRunnable(this);

	private final AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	/**
	 * Needs the loading container from the layout, so a fragment whose root is the ListView itself
	 * throws here. With animate set, the two containers cross-fade; otherwise any running
	 * animations are cleared before the visibility flip.
	 */
	private void setListShown(boolean shown, boolean animate) {
		ensureList();
		if (loadingContainer == null) {
			throw new IllegalStateException("Can't be used with a custom content view");
		}
		if (listShown == shown) {
			return;
		}
		listShown = shown;
		if (shown) {
			if (animate) {
				loadingContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
				listContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
			} else {
				loadingContainer.clearAnimation();
				listContainer.clearAnimation();
			}
			loadingContainer.setVisibility(View.GONE);
			listContainer.setVisibility(View.VISIBLE);
		} else {
			if (animate) {
				loadingContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
				listContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
			} else {
				loadingContainer.clearAnimation();
				listContainer.clearAnimation();
			}
			loadingContainer.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.GONE);
		}
	}

	private void ensureList() {
		// Binding happens once per view, and later calls return here until onDestroyView clears
		// listView.
		if (listView != null) {
			return;
		}
		View root = getView();
		if (root == null) {
			throw new IllegalStateException("Content view not yet created");
		}
		if (root instanceof ListView) {
			listView = (ListView) root;
		} else {
			// A TextView under the empty id becomes emptyText and stays hidden until a message
			// makes it the empty view, while any other view becomes emptyView and is used as is.
			View rawListView = root.findViewById(android.R.id.empty);
			if (rawListView instanceof TextView) {
				emptyText = (TextView) rawListView;
			}
			if (emptyText == null) {
				emptyView = rawListView;
			} else {
				emptyText.setVisibility(View.GONE);
			}
			loadingContainer = root.findViewById(R.id.list_load_view);
			listContainer = root.findViewById(R.id.listview);

			rawListView = root.findViewById(android.R.id.list);
			if (!(rawListView instanceof ListView)) {
				if (rawListView == null) {
					throw new RuntimeException(
							"Your content must have a ListView whose id attribute is "
									+ "'android.R.id.list'");
				}
				throw new RuntimeException(
						"Content has view with id attribute 'android.R.id.list' "
								+ "that is not a ListView class");
			}
			listView = (ListView) rawListView;
			// A custom empty view takes precedence, and emptyText is attached only if a message
			// was already set.
			if (emptyView != null) {
				listView.setEmptyView(emptyView);
			} else if (emptyMessage != null) {
				emptyText.setText(emptyMessage);
				listView.setEmptyView(emptyText);
			}
		}

		// listShown is set to true first, so the setListShown(false, false) below is not skipped
		// as a no-op and setListAdapter does not reveal the list when it reattaches a kept
		// adapter.
		listShown = true;
		listView.setOnItemClickListener(itemClickListener);
		if (adapter != null) {
			CursorChoiceAdapter adapter = this.adapter;
			this.adapter = null;
			setListAdapter(adapter);
		} else {
			if (loadingContainer != null) {
				setListShown(false, false);
			}
		}
		handler.post(focusRunnable);
	}

	public abstract int getEmptyTextId();

	/**
	 * A plain text empty view uses only the text id. In a custom empty view, an id of 0 or less
	 * hides that part, so textId 0 with a positive imgId shows just the image.
	 */
	public void setEmptyState(int textId, int imgId) {
		if (emptyText != null) {
			setEmptyMessage(getString(textId));
		} else if (emptyView != null) {
			ImageView imgView = (ImageView)emptyView.findViewById(R.id.list_empty_image);
			TextView textView = (TextView)emptyView.findViewById(R.id.list_empty_text);
			if (imgId > 0) {
				imgView.setVisibility(View.VISIBLE);
				imgView.setImageResource(imgId);
			} else {
				imgView.setVisibility(View.GONE);
			}
			if (textId > 0) {
				textView.setVisibility(View.VISIBLE);
				textView.setText(textId);
			} else {
				textView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onLoaderReset(Loader loader) {
		adapter.swapCursor(null);
	}

	public void onCursorLoaded(Loader loader, Cursor cursor) {
		adapter.swapCursor(cursor);
		if (isResumed()) {
			setListShownAnimated(true);
		} else {
			setListShownImmediate(true);
		}
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The loader must deliver a Cursor or null, and any other result fails this cast.
		onCursorLoaded(loader, (Cursor) data);
	}

	public abstract void onListItemClick(ListView l, View v, int position, long id);

	public void setChoiceCallback(ListView l, MultiChoiceCallback c) {
		l.setOnItemLongClickListener(new ItemLongClickListener(this, c));
	}

	public abstract void onChoiceItemClick(ListView l, Object v, int position, long id);

	public void setListAdapter(CursorChoiceAdapter adapter) {
		// The list is revealed only when it is hidden and receives its first adapter, so replacing
		// an adapter leaves visibility alone. The fade runs only when the view is attached to a
		// window.
		boolean hadAdapter = this.adapter != null;
		this.adapter = adapter;
		if (listView != null) {
			listView.setAdapter(adapter);
			if (!listShown && !hadAdapter) {
				setListShown(true, getView().getWindowToken() != null);
			}
		}
	}

	public void setEmptyMessage(CharSequence message) {
		ensureList();
		if (emptyText == null) {
			throw new IllegalStateException("Can't be used with a custom content view");
		}
		emptyText.setText(message);
		if (emptyMessage == null) {
			listView.setEmptyView(emptyText);
		}
		emptyMessage = message;
	}

	public void setListShownAnimated(boolean shown) {
		setListShown(shown, true);
	}

	public abstract int getEmptyImageId();

	public void setListShownImmediate(boolean shown) {
		setListShown(shown, false);
	}

	public abstract CursorChoiceAdapter createAdapter();

	public ListView getListView() {
		ensureList();
		return listView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		inChoiceMode = false;
		selectionChanged = false;

		setEmptyState(getEmptyTextId(), getEmptyImageId());
		setListAdapter(createAdapter());
		// setListAdapter above revealed the list because it was hidden with no adapter, so this
		// puts the loading view back until the first load finishes.
		setListShownAnimated(false);

		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_listview, null);
	}

	@Override
	public void onDestroyView() {
		// The pending focus runnable is removed before listView is cleared, because the runnable
		// dereferences listView when it runs.
		handler.removeCallbacks(focusRunnable);
		listView = null;
		listShown = false;
		listContainer = null;
		loadingContainer = null;
		emptyView = null;
		emptyText = null;
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ensureList();
	}
}
