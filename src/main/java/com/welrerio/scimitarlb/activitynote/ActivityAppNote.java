/*
 * Shows a two-page screen. The layout's ViewPager gets a NotePagerAdapter holding the About and
 * version history pages, and the title strip is bound to that pager so that it shows the adapter's
 * page titles.
 */
package com.welrerio.scimitarlb.activitynote;

import android.os.Bundle;
import android.support.v4.view.ScimitarPagerTextTitleStrip;
import android.support.v4.view.ViewPager;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.base.BaseActionBarActivity;

public class ActivityAppNote extends BaseActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_text_tab);
		
		NotePagerAdapter noteAdapter = new NotePagerAdapter(this, getSupportFragmentManager());

		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(noteAdapter);
		
		ScimitarPagerTextTitleStrip tabStrip = (ScimitarPagerTextTitleStrip) findViewById(R.id.indicator);
		tabStrip.setViewPager(viewPager);
	}
}
