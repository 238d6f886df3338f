/*
 * Drives multiple selection through an action mode. Creating the mode puts the fragment into
 * choice mode and turns off long clicks; ending it restores both. The menu shows either select all
 * or select none. Either one calls the subclass hook, restarts loader 0 on the fragment to reload
 * the list, and starts the mode again so the menu is rebuilt. The fragment's inChoiceMode and
 * selectionChanged flags are the state shared with it.
 */
package com.welrerio.scimitarlb.pinnedlist;

import android.view.View;

import com.welrerio.scimitarlb.R;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * An ActionMode callback which manages multiple choice selection in a
 * {@link PinnedHeaderListFragment}. It inflates a menu resource when the mode
 * starts and supports select all and select none.
 */
public abstract class MultiChoiceModeCallback implements ActionMode.Callback{
  /**
   * Flips on each onItemChecked call, so only every other call performs a click.
   */
  private boolean handlingClick = false;
  protected PinnedHeaderListFragment fragment;

  public MultiChoiceModeCallback(PinnedHeaderListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  public abstract void onSelectAll();

  public abstract void onModeDestroyed(ActionMode mode);

  /**
   * Perform a click on the item at the given position, unless the previous
   * call already did.
   */
  public void onItemChecked(ActionMode mode, int position, long id, boolean checked) {
    // Turns the adapter position into a child index: position 12 with first visible position 10
    // fetches child 2.
    View view = fragment.listView.getChildAt(position - fragment.listView.getFirstVisiblePosition());
    if(!handlingClick) {
      fragment.listView.performItemClick(view, position, id);
      handlingClick = true;
    } else {
      handlingClick = false;
    }
  }

  /**
   * Prepare the menu before inflation
   */
  public abstract boolean prepareMenu(ActionMode mode, Menu menu);

  public abstract boolean handleMenuItem(ActionMode mode, MenuItem menuItem);

  public abstract void onSelectNone();

  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
    int itemId = menuItem.getItemId();
    if (itemId == R.id.select_all) {
        onSelectAll();
        fragment.getLoaderManager().restartLoader(0, null, fragment);
        // Set before the mode starts again, so if the current mode is ended then,
        // onDestroyActionMode does not reload a second time.
        fragment.selectionChanged = true;
        fragment.getSherlockActivity().startActionMode(this);
    } else if (itemId == R.id.select_none) {
      onSelectNone();
      fragment.getLoaderManager().restartLoader(0, null, fragment);
      fragment.selectionChanged = true;
      fragment.getSherlockActivity().startActionMode(this);
    }
    return handleMenuItem(mode, menuItem);
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {

    // Disable long clicks while in choice mode.
    fragment.listView.setLongClickable(false);
    fragment.inChoiceMode = true;
    fragment.selectionChanged = false;

    // Its result picks the visible menu item: true shows select all, false shows select none.
    boolean selectAllEnabled = prepareMenu(mode, menu);

    mode.getMenuInflater().inflate(R.menu.option_multi_choicemode, menu);
    MenuItem selectAll = menu.findItem(R.id.select_all);
    MenuItem selectNone = menu.findItem(R.id.select_none);
    if (selectAllEnabled) {
      selectAll.setVisible(true);
      selectNone.setVisible(false);
    } else {
      selectAll.setVisible(false);
      selectNone.setVisible(true);
    }

    return true;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode) {
    onModeDestroyed(mode);
    // Reloads only when neither select all nor select none has already restarted the loader.
    if (!fragment.selectionChanged) {
      fragment.getLoaderManager().restartLoader(0, null, fragment);
    }
    fragment.inChoiceMode = false;
    handlingClick = false;
    fragment.listView.setLongClickable(true);
  }
}
