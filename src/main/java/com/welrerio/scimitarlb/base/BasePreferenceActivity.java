/*
 * Base preference screen that shows an up control instead of the home icon and treats the home
 * item as back followed by finish. It reports pause and resume to MobclickAgent. On every resume
 * it removes the list view's over-scroll glow and fading edges.
 */
package com.welrerio.scimitarlb.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class BasePreferenceActivity extends SherlockPreferenceActivity {
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = super.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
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
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // setOverScrollMode exists only from API 9 (Gingerbread), so older devices skip it;
            // the fading edge is cleared on every version.
            if (CommonUtils.getSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
                getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            getListView().setFadingEdgeLength(0);
        } catch (Exception e) {
            Logger.error("ScimitarPreferenceFragment", e.toString());

        }
    }
}
