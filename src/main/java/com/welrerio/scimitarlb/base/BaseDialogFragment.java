/*
 * Empty base dialog fragment on SherlockDialogFragment, with no behavior of its own.
 */
package com.welrerio.scimitarlb.base;

import com.actionbarsherlock.app.SherlockDialogFragment;

public class BaseDialogFragment extends SherlockDialogFragment {

}
