package com.welrerio.scimitarlb.base;

import com.welrerio.scimitarlb.actionbar.app.SherlockListFragment;

public class BaseListFragment extends SherlockListFragment {

}
