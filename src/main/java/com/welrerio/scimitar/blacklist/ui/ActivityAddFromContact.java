/*
 * Shows AddFromContactFragment as the whole screen inside R.id.activity_fragment.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitarlb.base.BaseActionBarActivity;

public class ActivityAddFromContact extends BaseActionBarActivity {
    private AddFromContactFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        FragmentTransaction transaction;
        // The fragment is placed in R.id.activity_fragment, so setContentView must run before
        // this transaction.
        fragment = (AddFromContactFragment) getSupportFragmentManager().findFragmentById(R.id.activity_fragment);
        // A restored fragment is reused after recreation; a new one is added only when none is
        // found, so no second copy appears.
        if (fragment == null) {
            transaction = getSupportFragmentManager().beginTransaction();
            fragment = new AddFromContactFragment();
            transaction.add(R.id.activity_fragment, fragment);
            transaction.commit();
        }
    }
}
