/*
 * Empty base fragment on SherlockFragment, with no behavior of its own.
 */
package com.welrerio.scimitarlb.base;

import com.actionbarsherlock.app.SherlockFragment;

public class BaseFragment extends SherlockFragment {

}
