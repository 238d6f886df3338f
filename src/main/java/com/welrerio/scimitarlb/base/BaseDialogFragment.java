package com.welrerio.scimitarlb.base;

import com.welrerio.scimitarlb.actionbar.app.SherlockDialogFragment;

public class BaseDialogFragment extends SherlockDialogFragment {

}
