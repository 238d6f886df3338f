package com.welrerio.scimitarlb.pinnedlist;

/**
 * One row of a pinned-header list: the row's data and the section it is listed under.
 */
public class PinnedListItem {
    public Object data;
    public String section;

    public PinnedListItem(Object data, String section) {
        this.data = data;
        this.section = section;
    }
}
