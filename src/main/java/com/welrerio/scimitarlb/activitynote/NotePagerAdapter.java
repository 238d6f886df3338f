/*
 * Supplies the two pages of the note screen and their titles, and getItem and getPageTitle must
 * keep the same position mapping.
 */
package com.welrerio.scimitarlb.activitynote;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.base.BaseFragment;

public class NotePagerAdapter extends FragmentPagerAdapter {
	final ActivityAppNote activity;
	
	public NotePagerAdapter(ActivityAppNote activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment fragment = null;
		// Position 1 is the version history, and every other position is the About page; since
		// getCount is 2, that other position is 0.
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
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;
		// Titles follow the same mapping as getItem and are read from string resources through the
		// activity.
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
