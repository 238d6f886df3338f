package com.welrerio.scimitarlb.pinnedlist;

import android.widget.SectionIndexer;

import java.util.Arrays;

/**
 * An implementation of the SectionIndexer interface.
 *
 */
public class SectionIndexerImpl implements SectionIndexer {

  private final String[] sections;

  /**
   * The constructor argument holds item counts; this field stores each section's running start
   * position, ascending, as binary search needs.
   */
  private final int[] sectionStartPositions;

  private final int totalCount;

  /**
   * Create a new list section indexer from an array of section titles and
   * the number of items in each section.
   *
   * @param sections section titles, one for every section.
   * @param sectionCounts array with the number of items in every
   * section.
   * @throws NullPointerException if either of the parameters is
   * {@code null}.
   * @throws IllegalArgumentException if the lengths of both arrays do not
   * match.
   */
  public SectionIndexerImpl(String[] sections, int[] sectionCounts) {
    if ((sections == null) || (sectionCounts == null)) {
      throw new NullPointerException();
    }
    if (sections.length != sectionCounts.length) {
      throw new IllegalArgumentException("The sections and counts arrays must have the same length");
    }
    // The caller's array is kept and changed in place: null titles become empty strings and the
    // rest are trimmed.
    this.sections = sections;
    this.sectionStartPositions = new int[sectionCounts.length];
    int count = 0;
    for (int i = 0; i < sectionCounts.length; i++) {
      if (this.sections[i] == null) {
        this.sections[i] = "";
      } else {
        this.sections[i] = this.sections[i].trim();
      }
      // Example: counts {3, 2, 4} give starts {0, 3, 5} and totalCount 9.
      this.sectionStartPositions[i] = count;
      count += sectionCounts[i];
    }
    totalCount = count;
  }

  public int getPositionForSection(int section) {
    if ((section < 0) || (section >= sections.length)) {
      return -1;
    }
    return sectionStartPositions[section];
  }

  public int getSectionForPosition(int position) {
    if ((position < 0) || (position >= totalCount)) {
      return -1;
    }
    int index = Arrays.binarySearch(sectionStartPositions, position);
    // A miss returns -(insertion point) - 1, so -index - 2 is the section starting before the
    // position. Example: position 4 in {0, 3, 5} gives -3, so section 1.
    return index >= 0 ? index : -index - 2;
  }

  public Object[] getSections() {
    return sections;
  }

}
