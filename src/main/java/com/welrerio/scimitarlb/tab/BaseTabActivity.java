/*
 * Base tabbed activity. onCreate sets the content layout, asks the subclass for a pager adapter
 * bound to the support fragment manager, and then attaches that adapter to the pager with id
 * R.id.pager.
 */
package com.welrerio.scimitarlb.tab;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.base.BaseActionBarActivity;

public abstract class BaseTabActivity extends BaseActionBarActivity {
    protected ViewPager viewPager;
    protected TabPagerAdapter tabAdapter;

    protected abstract TabPagerAdapter createAdapter(FragmentManager fm);
    
    /**
     * Rebuilds the tag FragmentPagerAdapter gives its fragments; for example, pager id 7 and
     * position 2 give android:switcher:7:2. It reads viewPager, so call it only after onCreate.
     */
    public String makeFragmentTag(int position) {
        return "android:switcher:" + viewPager.getId() + ":"
                + position;
    }

    public void initContentView() {
        setContentView(R.layout.activity_fragment_tab);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();

        tabAdapter = createAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(tabAdapter);
    }

}
