package com.welrerio.scimitarlb.base;

import com.welrerio.scimitarlb.actionbar.app.SherlockFragment;

public class BaseFragment extends SherlockFragment {

}
