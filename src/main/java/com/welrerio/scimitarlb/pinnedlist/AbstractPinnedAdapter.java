package com.welrerio.scimitarlb.pinnedlist;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welrerio.scimitarlb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A ListAdapter that manages a ListView with pinned headers. This adapter
 * decorates an {@link ItemListAdapter} and shows a section header on the first
 * item of each section.
 * <p>
 * The adapter implements SectionIndexer to manage the current section
 * corresponding to the first visible item in ListView.
 * <p>
 * To create a concrete pinned header adapter for list view, create a sub class
 * and implement your own {@link #createItemView} method.
 *
 */
public abstract class AbstractPinnedAdapter implements AbsListView.OnScrollListener,
    AdapterView.OnItemClickListener, ListAdapter, SectionIndexer, PinnedHeaderAdapter {

  /**
   * The adapter which holds the data source of the list items.
   */
  protected ItemListAdapter wrappedAdapter;
  protected LayoutInflater inflater;

  /**
   * Listener which item clicks are passed along to.
   */
  private AdapterView.OnItemClickListener itemClickListener;

  /**
   * Array with the section names.
   */
  private String[] sectionTitles;

  /**
   * Array with the number of items per section.
   */
  private int[] sectionCounts;

  /**
   * Number of sections.
   */
  private int sectionCount = 0;

  /**
   * The view type count is the wrapped adapters view type count plus one for
   * the header view type.
   */
  private int viewTypeCount;

  /**
   * Section indexer over the positions of the wrapped adapter.
   */
  private SectionIndexerImpl sectionIndexer;

  /**
   * Observer attached to the wrapped adapter.
   */
  private final DataSetObserver dataObserver =
      new AdapterDataObserver(this);

  private Map sectionMap = new HashMap();

  private Context context;
  private int layoutResId;

  /**
   * Wrap a source adapter.
   *
   * @param wrappedAdapter the adapter which is used to provide the data source.
   */
  public AbstractPinnedAdapter(Context context, int layoutId, ItemListAdapter wrappedAdapter) {
    // The observer is registered before sections are built, so later data changes rebuild the
    // index. The wrapped adapter's items must be PinnedListItem instances.
    this.wrappedAdapter = wrappedAdapter;
    this.context = context;
    this.layoutResId = layoutId;
    inflater = LayoutInflater.from(context);
    registerDataSetObserver(dataObserver);
    rebuild();
  }

  /**
   * Null-tolerant equality, so items with a null section compare equal to each other.
   */
  private boolean equal(String string1, String string2) {
    if (string1 == null) {
      return string2 == null;
    } else {
      return string1.equals(string2);
    }
  }

  /**
   * Build the sections from the source adapter. The adapter is scanned for
   * changes of the header string. At each change a new section is added.
   */
  private void buildSections() {
    // Consecutive items with the same title form one section, so items must be ordered by section:
    // A, A, B, A gives titles {A, B, A} and counts {2, 1, 1}. An empty adapter gives zero
    // sections.
    ArrayList titles = new ArrayList();
    ArrayList counts = new ArrayList();
    String previousTitle = null;
    int count = wrappedAdapter.getCount();
    int offset = -1;
    for (int i = 0; i < count; i++) {
      PinnedListItem item = (PinnedListItem) wrappedAdapter.getItem(i);
      String sectionName = item.section;
      if (!equal(previousTitle, sectionName)) {
        previousTitle = sectionName;
        titles.add(sectionName);
        counts.add(Integer.valueOf(1));
        offset++;
      } else {
        counts.set(offset, ((Integer) counts.get(offset)).intValue() + 1);
      }
    }
    sectionCount = titles.size();
    sectionTitles = (String[]) titles.toArray(new String[sectionCount]);
    sectionCounts = new int[sectionCount];
    for (int i = 0; i < sectionCount; i++) {
      sectionCounts[i] = ((Integer) counts.get(i)).intValue();
    }
  }

  @Override
  public int getHeaderState(int position) {
    // Gone when there is no index yet or the position is negative; otherwise the header is pinned
    // as visible.
    int state = PINNED_HEADER_GONE;

    if (sectionIndexer == null) {
      return state;
    }
    if (position < 0) {
      return state;
    }
    int section = getSectionForPosition(position);
    int nextSectionPosition = getPositionForSection(section + 1);
    if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
      state = PINNED_HEADER_VISIBLE;
    } else {
      state = PINNED_HEADER_VISIBLE;
    }
    return state;
  }

  /**
   * Create concrete view instance for individual list items in the list view.
   * To be implemented in subclasses. It's used to create and bind data.
   *
   * @param context  activity context
   * @param convertView the item view, already holding the section header
   * @param info  data Object associated with the view
   * @return the new view
   */
  public abstract View createItemView(Context context, View convertView, Object info);

  /**
   * Update the list of sections.
   */
  public synchronized void rebuild() {
    // rebuild, getCount and getItem share this adapter's lock.
    viewTypeCount = wrappedAdapter.getViewTypeCount() + 1;
    buildSections();
    if (sectionTitles == null || sectionCounts == null) {
      sectionTitles = new String[0];
      sectionCounts = new int[0];
    }
    // A fresh indexer replaces the old one. List positions equal wrapped positions, so it answers
    // for both.
    sectionIndexer = new SectionIndexerImpl(sectionTitles, sectionCounts);
  }

  @Override
  public void configurePinnedHeader(View header, int position, int alpha) {
    // A -1 section leaves the header's previous text in place.
    int sectionIndex = getSectionForPosition(position);
    if (sectionIndex >= 0) {
      Object[] sections = sectionIndexer.getSections();

      String title = (String) sections[sectionIndex];
      TextView pinnedHeaderTitle = (TextView) header.findViewById(R.id.pinnedheader_title);

      pinnedHeaderTitle.setText(title);
    }
  }

  /**
   * Change the source adapter.
   */
  public void setWrappedAdapter(ItemListAdapter adapter) {
    unregisterDataSetObserver(dataObserver);
    wrappedAdapter = adapter;
    registerDataSetObserver(dataObserver);
    rebuild();
  }

  public boolean areAllItemsEnabled() {
    return wrappedAdapter.areAllItemsEnabled();
  }

  /**
   * Convert the position in the list view to the position within the wrapped
   * adapter. Positions currently map one to one.
   *
   * @param position position in the list view
   * @return position mapped to the wrapped adapter
   */
  protected Integer toWrappedPosition(int position) {
    // Headers are drawn inside item rows rather than as rows of their own, which is why no offset
    // is applied.
    return position;
  }

  public synchronized int getCount() {
    return wrappedAdapter.getCount();
  }

  public synchronized Object getItem(int position) {
    int mapped = toWrappedPosition(position);
    return wrappedAdapter.getItem(mapped);
  }

  public long getItemId(int position) {
    Integer mapped = toWrappedPosition(position);
    return wrappedAdapter.getItemId(mapped);
  }

  public int getItemViewType(int position) {
    Integer mapped = toWrappedPosition(position);
    return wrappedAdapter.getItemViewType(mapped);
  }

  public int getPositionForSection(int section) {
    return sectionIndexer == null
        ? -1 : sectionIndexer.getPositionForSection(section);
  }

  public int getSectionForPosition(int position) {
    return sectionIndexer == null
        ? -1 : sectionIndexer.getSectionForPosition(position);
  }

  public Object[] getSections() {
    return sectionIndexer == null
        ? new String[]{""} : sectionIndexer.getSections();
  }

  /**
   * The header part of a row is shown only on the first position of its section, and a recycled
   * row is set either way. Example: counts {3, 2} show headers at positions 0 and 3.
   */
  public View getView(int position, View convertView, ViewGroup parent) {
    if (null == convertView) {
      // Inflated without a parent, so the layout root's layout params are not applied.
      convertView = inflater.inflate(layoutResId, null);
    }
    PinnedListItem item = (PinnedListItem)wrappedAdapter.getItem(position);
    if (null != item) {
      TextView sectionName = (TextView) convertView.findViewById(R.id.pinnedheader);
      if (null != sectionName) {
        sectionName.setText(item.section);
      }
      int section = getSectionForPosition(position);
      int firstPosition = getPositionForSection(section);
      if (firstPosition == position) {
        convertView.findViewById(R.id.pinnedheader_parent).setVisibility(View.VISIBLE);
        sectionName.setVisibility(View.VISIBLE);
      } else {
        convertView.findViewById(R.id.pinnedheader_parent).setVisibility(View.GONE);
        sectionName.setVisibility(View.GONE);
      }
    }
    return createItemView(context, convertView, item.data);
  }

  public int getViewTypeCount() {
    return viewTypeCount;
  }

  public boolean hasStableIds() {
    return wrappedAdapter.hasStableIds();
  }

  public boolean isEmpty() {
    return wrappedAdapter.isEmpty();
  }

  public boolean isEnabled(int position) {
    Integer mapped = toWrappedPosition(position);
    return wrappedAdapter.isEnabled(mapped);
  }


  public void onItemClick(AdapterView listView, View view, int position, long id) {
    if (itemClickListener != null) {
      itemClickListener.onItemClick(listView, view, toWrappedPosition(position), id);
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Scroll events drive the pinned header; only a PinnedHeaderListView gets the update.
    if (view instanceof PinnedHeaderListView) {
      ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

  /**
   * DataSetObservable rejects an observer registered twice with IllegalStateException; the catch
   * absorbs it, so calling setWrappedAdapter again with the same adapter does not throw.
   */
  public void registerDataSetObserver(DataSetObserver observer) {
    try {
      wrappedAdapter.registerDataSetObserver(observer);
    } catch (Exception e) {
    }
  }

  public void unregisterDataSetObserver(DataSetObserver observer) {
    try {
      wrappedAdapter.unregisterDataSetObserver(observer);
    } catch (Exception e) {
    }
  }
}
