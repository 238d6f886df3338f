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
        setContentView(R.layout.activity_blacklist_view);

        FragmentTransaction transaction;
        // The fragment is placed in R.id.fragment_container, so setContentView must run before
        // this transaction.
        if (fragment == null) {
            transaction = getSupportFragmentManager().a();
            fragment = new AddFromContactFragment();
            transaction.a(R.id.fragment_container, fragment);
            transaction.b();
        }
    }
}
