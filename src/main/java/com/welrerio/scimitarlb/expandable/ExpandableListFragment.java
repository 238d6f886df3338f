/*
 * Fragment that shows an expandable list fed by loader 0 through a GroupCursorAdapter, swapping
 * between a loading view and the list content. onViewCreated calls ensureList, which finds the
 * list, empty and loading views and wires the group and child click listeners; onActivityCreated
 * sets the empty text and image, installs the subclass adapter, hides the list and starts the
 * loader. When loading finishes, showCursor hands the cursor to the adapter, counts groups and
 * reveals the list. The inActionMode and selectionChanged flags are shared with
 * ExpandableMultiChoiceCallback and GroupClickListener, and expandedGroup with GroupCursorAdapter.
 */
package com.welrerio.scimitarlb.expandable;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.base.BaseDialogFragment;

public abstract class ExpandableListFragment extends BaseDialogFragment implements LoaderManager.LoaderCallbacks {

    // Position of the group currently expanded, -1 if none
    protected int expandedGroup = -1;
    /**
     * Set by ExpandableMultiChoiceCallback while its mode is active; GroupClickListener then
     * routes group taps to onGroupClickedInActionMode.
     */
    public boolean inActionMode;
    /**
     * True once select all or select none has restarted the loader during the current action mode.
     */
    public boolean selectionChanged;
    /**
     * Posts focusRunnable after the list is found; onDestroyView removes any pending post.
     */
    private final Handler handler = new Handler();
    private final Runnable focusRunnable = new FocusRunnable(this);
    protected final ExpandableListView.OnGroupClickListener groupClickListener = new GroupClickListener(this);
    protected final ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);
    protected TextView titleView;
    private View emptyView;
    private TextView emptyTextView;
    /**
     * Kept even while no list exists; ensureList installs it on the list once the list is found.
     */
    private GroupCursorAdapter adapter;
    /**
     * True while the content view is shown rather than the loading view.
     */
    private boolean listShown;
    /**
     * Last text passed to setEmptyText, reapplied when ensureList finds a new list.
     */
    private CharSequence emptyMessage;
    private View loadingView;
    private View contentView;
    /**
     * Package-private so the callbacks and FocusRunnable read it directly; null from onDestroyView
     * until the next ensureList.
     */
    ExpandableListView listView;
    /**
     * Row count of the last cursor shown, 0 for a null cursor.
     */
    private int groupCount;

    /**
     * Swaps the loading and content views, fading them when animate is true, and does nothing when
     * listShown already equals shown.
     */
    private void setListShownState(boolean shown, boolean animate) {
        ensureList();

        // loadingView stays null when the root view is itself the list or the layout has no
        // list_load_view.
        if (loadingView == null) {
            throw new IllegalStateException("Can't be used with a custom content view");
        }

        if (listShown != shown) {
            listShown = shown;
            if (shown) {
                if (animate) {
                    loadingView.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
                    contentView.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
                } else {
                    loadingView.clearAnimation();
                    contentView.clearAnimation();
                }
                loadingView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            } else {
                if (animate) {
                    loadingView.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
                    contentView.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
                } else {
                    loadingView.clearAnimation();
                    contentView.clearAnimation();
                }
                loadingView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs its lookup once per view; listView marks it as done, and onDestroyView clears it so the
     * next view is searched again.
     */
    private void ensureList() {
        if (listView == null) {
            final View root = getView();
            if (root == null) {
                throw new IllegalStateException("Content view not yet created");
            }
            if (root instanceof ExpandableListView) {
                listView = (ExpandableListView) root;
            } else {
                // The android.R.id.empty view is either a plain TextView, used by setEmptyText, or
                // a custom layout holding an image and a text child.
                final View rawListView = root.findViewById(android.R.id.empty);
                if (rawListView instanceof TextView) {
                    emptyTextView = (TextView) rawListView;
                }
                if (emptyTextView == null) {
                    emptyView = rawListView;
                } else {
                    // A TextView empty view starts hidden and is attached as the list's empty view
                    // below only when an empty message already exists.
                    emptyTextView.setVisibility(View.GONE);
                }
                loadingView = root.findViewById(R.id.list_load_view);
                contentView = root.findViewById(R.id.listview);
                final View listToCheck = root.findViewById(android.R.id.list);
                if (listToCheck instanceof ExpandableListView) {
                    listView = (ExpandableListView) listToCheck;
                } else if (listToCheck == null) {
                    throw new RuntimeException("Your content must have a ListView whose id attribute is 'android.R.id.list'");
                } else {
                    throw new RuntimeException("Content has view with id attribute 'android.R.id.list' that is not a ListView class");
                }
                if (emptyView != null) {
                    listView.setEmptyView(emptyView);
                } else if (emptyMessage != null) {
                    emptyTextView.setText(emptyMessage);
                    listView.setEmptyView(emptyTextView);
                }
            }
            // listShown starts true so that the hide further down actually changes the state.
            listShown = true;
            listView.setOnGroupClickListener(groupClickListener);
            listView.setOnChildClickListener(childClickListener);
            listView.setGroupIndicator(null);
            listView.setDividerHeight(0);
            if (adapter != null) {
                // An adapter set before the list existed is installed now; clearing the field
                // first makes setListAdapter treat it as the first adapter.
                GroupCursorAdapter old = adapter;
                adapter = null;
                setListAdapter(old);
            } else {
                if (loadingView != null) {
                    // With no adapter yet, the loading view is shown in place of the list.
                    setListShownState(false, false);
                }
            }
            // Posted rather than run at once, so focus is offered on a later pass of the message
            // loop.
            handler.post(focusRunnable);
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // initLoader(0, null, this) in onActivityCreated takes its loader from here, so a subclass
        // supplies the loader by overriding this method.
        return null;
    }

    public abstract int getEmptyTextResource();

    /**
     * textId is the text resource and imageId the image resource; a value of 0 or below hides that view.
     * With a TextView empty view only textId is used.
     */
    public void setEmptyResources(int textId, int imageId) {
        // When no empty view was found, as when the root is the list itself, neither branch runs
        // and nothing changes.
        if (emptyTextView != null) {
            setEmptyText(getString(textId));
        } else if (emptyView != null) {
            TextView emptyText;
            ImageView emptyImage;
            // A custom empty layout must contain list_empty_image and list_empty_text.
            emptyImage = (ImageView) emptyView.findViewById(R.id.list_empty_image);
            emptyText = (TextView) emptyView.findViewById(R.id.list_empty_text);
            if (imageId > 0) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(imageId);
            } else {
                emptyImage.setVisibility(View.GONE);
            }
            if (textId > 0) {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(textId);
            } else {
                emptyText.setVisibility(View.GONE);
            }
        }
    }

    public abstract int getEmptyImageResource();

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the adapter's group cursor when the loader's data is reset.
        adapter.setGroupCursor(null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Data that is not a Cursor fails this cast with a ClassCastException.
        showCursor(loader, (Cursor) data);
    }

    /**
     * A null cursor counts as zero groups; the title, when there is one, shows only with groups.
     * The list is shown with animation only when the fragment is resumed.
     */
    public void showCursor(Loader loader, Cursor cursor) {
        adapter.setGroupCursor(cursor);
        // A cursor of 5 rows gives groupCount 5 and makes the title visible.
        groupCount = cursor == null ? 0 : cursor.getCount();
        if (titleView != null) {
            titleView.setVisibility(groupCount == 0 ? View.GONE : View.VISIBLE);
        }
        if (isResumed()) {
            setListShown(true);
        } else {
            setListShownNoAnimation(true);
        }
    }

    public abstract void onChildClicked(ExpandableListView parent, View v, int gpos, int cpos, long id);

    public abstract void onGroupClicked(ExpandableListView parent, View v, int gpos, long id);

    public abstract void onGroupClickedInActionMode(ExpandableListView parent, View v, int gpos, long id);

    /**
     * true hides with INVISIBLE, so the image keeps its space in the layout.
     */
    public void setImageInvisible(ImageView image, boolean invisible) {
        if (invisible) {
            image.setVisibility(View.INVISIBLE);
        } else {
            image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE, so a hidden image keeps its layout space.
     */
    public void setImageVisible(ImageView image, boolean visible) {
        if (visible) {
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.INVISIBLE);
        }
    }

    public void setLongClickCallback(ListView listView, ExpandableMultiChoiceCallback callback) {
        // A long press on the given list then starts the callback's action mode and selects the
        // pressed row.
        listView.setOnItemLongClickListener(new ListLongClickListener(this, callback));
    }

    /**
     * Stores the adapter and installs it if the list exists; the list is revealed only for a first
     * adapter while hidden, faded in only when the view is attached to a window.
     */
    public void setListAdapter(GroupCursorAdapter adapter) {
        boolean hadAdapter = this.adapter != null;
        this.adapter = adapter;
        if (listView != null) {
            listView.setAdapter(adapter);
            if (!listShown && !hadAdapter) {
                setListShownState(true, getView().getWindowToken() != null);
            }
        }
    }

    public void setEmptyText(CharSequence text) {
        // Requires a TextView empty view; the first message also attaches it as the list's empty
        // view, later ones only change its text.
        ensureList();
        if (emptyTextView == null) {
            throw new IllegalStateException("Can't be used with a custom content view");
        }
        emptyTextView.setText(text);
        if (emptyMessage == null) {
            listView.setEmptyView(emptyTextView);
        }
        emptyMessage = text;
    }

    public void setListShown(boolean shown) {
        setListShownState(shown, true);
    }

    public void setListShownNoAnimation(boolean shown) {
        setListShownState(shown, false);
    }

    /**
     * Called once, from onActivityCreated.
     */
    public abstract GroupCursorAdapter createAdapter();

    public int getExpandedGroup() {
        return expandedGroup;
    }

    public ExpandableListView getExpandableListView() {
        // ensureList throws before the view exists, so a returned list is never null.
        ensureList();
        return listView;
    }

    public int getGroupCount() {
        // Count from the last showCursor, 0 before any load.
        return groupCount;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inActionMode = false;
        selectionChanged = false;
        // android.R.id.title is optional; when absent titleView stays null and showCursor skips
        // it.
        titleView = (TextView) getView().findViewById(android.R.id.title);
        setEmptyResources(getEmptyTextResource(), getEmptyImageResource());
        // The adapter must exist before initLoader(0, null, this), because showCursor writes the cursor
        // into it.
        setListAdapter(createAdapter());
        // setListAdapter may have just revealed the list, since it was hidden and had no adapter,
        // so it is hidden again here until showCursor runs.
        setListShown(false);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout attributes are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_expandablelistview, null);
    }

    @Override
    public void onDestroyView() {
        // View references are cleared so ensureList rebuilds them for the next view; the adapter
        // and emptyMessage are kept across views.
        handler.removeCallbacks(focusRunnable);
        listView = null;
        listShown = false;
        contentView = null;
        loadingView = null;
        emptyView = null;
        emptyTextView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wires the list as soon as the view exists, before onActivityCreated sets up the adapter
        // and loader.
        ensureList();
    }
}
