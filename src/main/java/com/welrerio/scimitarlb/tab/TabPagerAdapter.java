/*
 * Fragment pager base for BaseTabActivity that keeps the owning activity. Besides the fragments
 * themselves, subclasses must supply the page count, the page titles, and a selected and an
 * unselected icon for each position.
 */
package com.welrerio.scimitarlb.tab;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class TabPagerAdapter extends FragmentPagerAdapter {
    final BaseTabActivity activity;
    
    public TabPagerAdapter(BaseTabActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public abstract int getCount();

    @Override
    public abstract CharSequence getPageTitle(int position);
    
    public abstract Drawable getUnselectedIcon(int position);

    public abstract Drawable getSelectedIcon(int position);
}
