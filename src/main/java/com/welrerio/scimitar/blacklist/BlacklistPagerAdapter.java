/*
 * Supplies the five tabs of the blacklist manager screen: for each position 0 to 4 it builds a
 * list fragment, a title string, and a selected and an unselected icon, all loaded through the
 * BlacklistManager passed in. A position must mean the same tab in every method, so the four
 * switches have to be changed together. The manager also serves as the context handed to the
 * TabPagerAdapter superclass.
 */
package com.welrerio.scimitar.blacklist;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.welrerio.scimitar.blacklist.ui.BlacklistFragment;
import com.welrerio.scimitar.blacklist.ui.BlockCallLogFragment;
import com.welrerio.scimitar.blacklist.ui.BlockMessageFragment;
import com.welrerio.scimitar.blacklist.ui.KeywordFragment;
import com.welrerio.scimitar.blacklist.ui.WhitelistFragment;
import com.welrerio.scimitarlb.expandable.ExpandableListFragment;
import com.welrerio.scimitarlb.tab.TabPagerAdapter;

public class BlacklistPagerAdapter extends TabPagerAdapter {
	/**
	 * Resource source for every title and icon lookup below.
	 */
	final BlacklistManager manager;
	public BlacklistPagerAdapter(BlacklistManager activityContext,
			FragmentManager supportFragmentManager) {
		super(activityContext, supportFragmentManager);
		manager = activityContext;
	}

	@Override
	public Fragment getItem(int position) {
		ExpandableListFragment fm;
		// Position 1 has no case of its own. Like any position outside 0 to 4, it falls to the
		// default message-log fragment. A new fragment instance is built on each call.
		switch (position) {
		case 0:
			fm = new BlockCallLogFragment();
			break;
		case 2:
			fm = new BlacklistFragment();
			break;
		case 3:
			fm = new WhitelistFragment();
			break;
		case 4:
			fm = new KeywordFragment();
			break;
		default:
			fm = new BlockMessageFragment();
			break;
		}

		return fm;
	}

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String text = null;
		// Positions outside 0 to 4 match no case and return null.
		switch (position) {
		case 0:
			text = manager.getString(R.string.blacklistmanager_tab_title_section1);
			break;
		case 1:
			text = manager.getString(R.string.blacklistmanager_tab_title_section2);
			break;
		case 2:
			text = manager.getString(R.string.blacklistmanager_tab_title_section3);
			break;
		case 3:
			text = manager.getString(R.string.blacklistmanager_tab_title_section4);
			break;
		case 4:
			text = manager.getString(R.string.blacklistmanager_tab_title_section5);
			break;
		
		}
		return text;
	}
	
	@Override
	public Drawable getSelectedIcon(int position){
		Drawable d = null;
		// Positions 2 and 4 share the same blacklist drawable. Any position outside 0 to 4 gives
		// null.
		switch (position) {
		case 0:
			d = manager.getResources().getDrawable(R.drawable.blacklist_call_log);
			break;
		case 1:
			d = manager.getResources().getDrawable(R.drawable.blacklist_message_log);
			break;
		case 2:
			d = manager.getResources().getDrawable(R.drawable.blacklist_listitem_blacklist4);
			break;
		case 3:
			d = manager.getResources().getDrawable(R.drawable.blacklist_listitem_whitelist2);
			break;
		case 4:
			d = manager.getResources().getDrawable(R.drawable.blacklist_listitem_blacklist4);
			break;
		
		}
		return d;
	}
@Override
public Drawable getUnselectedIcon(int position){
	Drawable d = null;
	// Mirrors getSelectedIcon position for position, using the unselected drawable variants.
	switch (position) {
	case 0:
		d = manager.getResources().getDrawable(R.drawable.blacklist_call_log_unselected);
		break;
	case 1:
		d = manager.getResources().getDrawable(R.drawable.blacklist_message_log_unselected);
		break;
	case 2:
        d = manager.getResources().getDrawable(R.drawable.blacklist_listitem_blacklist4_unselected);
        break;
	case 3:
		d = manager.getResources().getDrawable(R.drawable.blacklist_listitem_whitelist2_unselected);
		break;
	case 4:
        d = manager.getResources().getDrawable(R.drawable.blacklist_listitem_blacklist4_unselected);
        break;
	
	}
	return d;
}
}
