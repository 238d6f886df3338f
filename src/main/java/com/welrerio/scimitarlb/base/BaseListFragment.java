/*
 * Empty base list fragment on SherlockListFragment, with no behavior of its own.
 */
package com.welrerio.scimitarlb.base;

import com.actionbarsherlock.app.SherlockListFragment;

public class BaseListFragment extends SherlockListFragment {

}
