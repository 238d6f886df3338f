/*
 * Hosts a pinned header list whose data come from the loader manager. onActivityCreated starts
 * loader 0, and each finished load copies the parsed items into one shared ItemListAdapter that
 * the pinned adapter wraps. The first load also creates the pinned adapter through the subclass
 * and attaches the scroll listener and pinned header view. ensureContentView lazily binds the
 * list, empty and loading views from the root view, and setListShown swaps the loading view with
 * the list container. The click handler and the multiple choice callback share the inChoiceMode
 * and selectionChanged flags.
 */
package com.welrerio.scimitarlb.pinnedlist;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.base.BaseListFragment;

import java.util.ArrayList;

/**
 * This class is used for pinnedheader listview fragment, it manages the view and binds a {@link ArrayList}
 * to the pinned listview
 * 
 */
public abstract class PinnedHeaderListFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks {

  /**
   * Runs the posted focus runnable; onDestroyView removes any post that is still pending.
   */
  private final Handler handler = new Handler();
  private final Runnable focusRunnable = new FocusRunnable(this);
  private final AdapterView.OnItemClickListener itemClickListener = new ItemClickHandler(this);

  PinnedHeaderListView listView;
  AbstractPinnedAdapter adapter;
  ItemListAdapter arrayAdapter;
  CharSequence emptyText;
  /**
   * Tracks whether the list or the loading view is showing, so setListShown can skip calls that
   * change nothing.
   */
  boolean listShown;
  View listContainer;
  TextView emptyTextView;
  View emptyView;
  View loadingView;

  /**
   * Read by ItemClickHandler to route clicks; set and cleared by the multiple choice callback.
   */
  public boolean inChoiceMode;
  /**
   * Set when select all or select none reloads the list, so ending the mode does not reload again.
   */
  public boolean selectionChanged;

  /**
   * Clear the items and set a new adapter when the loader is reset.
   * 
   * @param loader
   *            the loader being reset.
   */
  @Override
  public void onLoaderReset(Loader loader) {
    // Passing null only clears the items; a new pinned adapter then wraps the emptied array
    // adapter.
    arrayAdapter.replaceItems(null);
    setAdapter(createAdapter(arrayAdapter));
  }

  /**
   * Bind the items parsed by a {@link ListCursorLoader} to the pinned list view.
   */

  public void onCursorLoaded(Loader loader, Cursor data) {
    if (loader instanceof ListCursorLoader) {
      ArrayList items = ((ListCursorLoader) loader).getItems();
      arrayAdapter.replaceItems(items);
      // Only the first load builds the pinned adapter, so the scroll listener and header view are
      // attached once.
      if (adapter == null) {
        listView = (PinnedHeaderListView) getView().findViewById(android.R.id.list);
        adapter = createAdapter(arrayAdapter);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(adapter);
        View pinnedHeaderView = getActivity().getLayoutInflater().inflate(
            R.layout.pinnedheader_listview_title, listView, false);
        listView.setPinnedHeaderView(pinnedHeaderView);
      }
      // Unregisters and then registers the observer again before rebuilding sections from the
      // copied items, so a freshly built adapter still has its observer registered just once.
      adapter.setWrappedAdapter(arrayAdapter);
    }
    // Fades the list in only when the fragment is resumed; otherwise it appears at once.
    if (isResumed()) {
      setListShown(true);
    } else {
      setListShownNoAnimation(true);
    }

  }

  @Override
  public void onLoadFinished(Loader loader, Object data) {
    onCursorLoaded(loader, (Cursor) data);
  }

  public abstract AbstractPinnedAdapter createAdapter(ItemListAdapter arrayAdapter);

  public abstract int getEmptyTextId();

  /**
   * Set the tips text and icon when list is empty
   *
   * @param textId the text string id
   * @param imageId the image resource id
   */
  public void setEmptyState(int textId, int imageId) {
    // A plain text empty view takes only the text. A custom empty view shows its image and text
    // children, and hides each one whose id is zero or negative.
    if (emptyTextView != null) {
      setEmptyText(getString(textId));
    } else if (emptyView != null) {
      ImageView imageView = (ImageView) emptyView.findViewById(R.id.list_empty_image);
      TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
      if (imageId > 0) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(imageId);
      } else
        imageView.setVisibility(View.GONE);
      if (textId > 0) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(textId);
      } else
        textView.setVisibility(View.GONE);
    }
  }

  /**
   * The long press listener goes on the list passed in, not necessarily this fragment's list.
   */
  public void setMultiChoiceCallback(ListView listView, MultiChoiceModeCallback callback) {
    listView.setOnItemLongClickListener(new LongClickActionModeListener(this, callback));
  }

  /** Called when a list item is clicked, but we are not in choice mode */
  public abstract void onPlainItemClick(PinnedHeaderListView l , View v , int position, long id);

  /** Called when a list item is clicked, but we are in choice mode */
  public abstract void onChoiceItemClick(PinnedHeaderListView l, Object o, int position, long id);

  public void setAdapter(AbstractPinnedAdapter adapter) {
    boolean hadAdapter = this.adapter != null;
    this.adapter = adapter;
    if (listView != null) {
      listView.setAdapter(adapter);
      if (!listShown && !hadAdapter) {
        // The list was hidden, and previously didn't have an
        // adapter. It is now time to show it.
        setListShown(true, getView().getWindowToken() != null);
      }
    }
  }

  public abstract int getEmptyImageResId();

  public PinnedHeaderListView getPinnedListView() {
    // Throws IllegalStateException if called before the fragment's view exists.
    ensureContentView();
    return listView;
  }

  public AbstractPinnedAdapter getPinnedAdapter() {
    return adapter;
  }

  @Override
  public ListAdapter getListAdapter() {
    return getPinnedAdapter();
  }

  @Override
  public ListView getListView() {
    return getPinnedListView();
  }

  @Override
  public long getSelectedItemId() {
    ensureContentView();
    return listView.getSelectedItemId();
  }

  @Override
  public int getSelectedItemPosition() {
    ensureContentView();
    return listView.getSelectedItemPosition();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Prepare the list view.
    inChoiceMode = false;
    selectionChanged = false;
    setEmptyState(getEmptyTextId(), getEmptyImageResId());
    arrayAdapter = new ItemListAdapter(getActivity());
    // Rebinds whatever adapter is already held, which is null on first creation; the loading view
    // then shows until loader 0 finishes.
    setAdapter(adapter);
    setListShown(false);
    getLoaderManager().initLoader(0, null, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_pinnedheader_listview, null);
  }

  @Override
  public void onDestroyView() {
    // Drops the pending focus post and all view references, so the next ensureContentView binds
    // the new view; the pinned adapter is kept.
    handler.removeCallbacks(focusRunnable);
    listView = null;
    listShown = false;
    listContainer = null;
    loadingView = null;
    emptyView = null;
    emptyTextView = null;
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ensureContentView();
  }

  @Override
  public void setEmptyText(CharSequence text) {
    ensureContentView();
    if (emptyTextView == null) {
      throw new IllegalStateException("Can't be used with a custom content view");
    }
    emptyTextView.setText(text);
    // The empty view is attached to the list only on the first call; later calls just change the
    // text.
    if (emptyText == null) {
      listView.setEmptyView(emptyTextView);
    }
    emptyText = text;
  }

  @Override
  public void setListShown(boolean shown) {
    setListShown(shown, true);
  }

  @Override
  public void setListShownNoAnimation(boolean shown) {
    setListShown(shown, false);
  }

  @Override
  public void setSelection(int position) {
    ensureContentView();
    listView.setSelection(position);
  }

  private void ensureContentView() {
    // Returns at once when already bound, which also ends the recursion when setListShown calls
    // back in below.
    if (listView != null) {
      return;
    }
    View root = getView();
    if (root == null) {
      throw new IllegalStateException("Content view not yet created");
    }
    // A root that is itself the list has no empty, loading or container views, so setListShown
    // throws for it.
    if (root instanceof PinnedHeaderListView) {
      listView = (PinnedHeaderListView) root;
    } else {
      View originalEmptyView = root.findViewById(android.R.id.empty);
      if (originalEmptyView instanceof TextView) {
        emptyTextView = (TextView)originalEmptyView;
      }
      // A TextView empty view serves setEmptyText and stays hidden until the list uses it as its
      // empty view; any other view becomes the custom empty view.
      if (emptyTextView == null) {
        emptyView = originalEmptyView;
      } else {
        emptyTextView.setVisibility(View.GONE);
      }

      loadingView = root.findViewById(R.id.list_load_view);
      listContainer = root.findViewById(R.id.listview);

      View rawListView = root.findViewById(android.R.id.list);

      if (!(rawListView instanceof ListView)) {
        if (rawListView == null) {
          throw new RuntimeException(
              "Your content must have a ListView whose id attribute is " +
                  "'android.R.id.list'");
        }
        throw new RuntimeException(
            "Content has view with id attribute 'android.R.id.list' "
                + "that is not a ListView class");
      }
      // The cast needs a PinnedHeaderListView; a plain ListView passes the check above but fails
      // here.
      listView = (PinnedHeaderListView) rawListView;
      if (emptyView != null) {
        listView.setEmptyView(emptyView);
      } else if (emptyText != null) {
        emptyTextView.setText(emptyText);
        listView.setEmptyView(emptyTextView);
      }
    }
    // Marking the list shown first lets the setListShown(false, false) below actually switch to
    // the loading view.
    listShown = true;
    listView.setOnItemClickListener(itemClickListener);
    if (adapter != null) {
      // Clearing the field first makes setAdapter treat this as a first adapter and bind it to the
      // new list view.
      AbstractPinnedAdapter adapter = this.adapter;
      this.adapter = null;
      setAdapter(adapter);
    } else {
      // We are starting without an adapter, so assume we won't
      // have our data right away and start with the progress indicator.
      if (loadingView != null) {
        setListShown(false, false);
      }
    }
    // Posted rather than run now, so the focus notice happens after this call returns.
    handler.post(focusRunnable);
  }

  private void setListShown(boolean shown, boolean animate) {
    ensureContentView();
    if (loadingView == null) {
      throw new IllegalStateException("Can't be used with a custom content view");
    }
    if (listShown == shown) {
      return;
    }
    listShown = shown;
    // Showing fades the loading view out and the list in, and hiding does the reverse. Without
    // animation, running animations are cleared before visibility changes.
    if (shown) {
      if (animate) {
        loadingView.startAnimation(AnimationUtils.loadAnimation(
            getActivity(), android.R.anim.fade_out));
        listContainer.startAnimation(AnimationUtils.loadAnimation(
            getActivity(), android.R.anim.fade_in));
      } else {
        loadingView.clearAnimation();
        listContainer.clearAnimation();
      }
      loadingView.setVisibility(View.GONE);
      listContainer.setVisibility(View.VISIBLE);
    } else {
      if (animate) {
        loadingView.startAnimation(AnimationUtils.loadAnimation(
            getActivity(), android.R.anim.fade_in));
        listContainer.startAnimation(AnimationUtils.loadAnimation(
            getActivity(), android.R.anim.fade_out));
      } else {
        loadingView.clearAnimation();
        listContainer.clearAnimation();
      }
      loadingView.setVisibility(View.VISIBLE);
      listContainer.setVisibility(View.GONE);
    }
  }

}
