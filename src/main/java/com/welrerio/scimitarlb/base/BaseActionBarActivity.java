/*
 * Base activity that turns the action bar's home icon into an up control and reports pause and
 * resume to MobclickAgent. onCreate calls setupActionBar after the superclass has set up the
 * support action bar.
 */
package com.welrerio.scimitarlb.base;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.umeng.analytics.MobclickAgent;

public class BaseActionBarActivity extends SherlockFragmentActivity {

    private ActionBar actionBar;

    /**
     * Shows the up affordance and hides the home icon; does nothing when the theme provides no
     * action bar.
     */
    public void setupActionBar() {
        actionBar = super.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            // Home acts like back and then also finishes the activity, returning true so the item
            // counts as handled.
            case android.R.id.home:
                onBackPressed();
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
