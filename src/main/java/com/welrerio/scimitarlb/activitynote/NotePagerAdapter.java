package com.welrerio.scimitarlb.activitynote;

import android.support.v4.app.Fragment;
import android.support.v4.app.o;
import android.support.v4.app.v;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.base.BaseFragment;

public class NotePagerAdapter extends v {
	final ActivityAppNote activity;
	
	public NotePagerAdapter(ActivityAppNote activity, o fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment a(int position) {
		BaseFragment fragment = null;
		switch(position) {
		case 1:
			fragment = new VersionHistoryFragment();
			break;
		default:
			fragment = new FragmentAbout();
			break;
		}
		
		return fragment;
	}

	@Override
	public int b() {
		return 2;
	}

	@Override
	public CharSequence c(int position) {
		String title = null;
		switch(position) {
		case 1:
			title = activity.getString(R.string.version_history_title);
			break;
		default:
			title = activity.getString(R.string.about_title);
			break;
		}
		
		return title;
	}

}
