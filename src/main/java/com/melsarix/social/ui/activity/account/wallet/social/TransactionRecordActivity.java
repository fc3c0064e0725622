/*
 * Shows two transaction-record tabs, a TransactionRecordInFragment and a
 * TransactionRecordOutFragment, in a ViewPager linked to a TabLayout. The launching intent's
 * extras supply the toolbar title and a type string. The type reaches both fragments through one
 * shared argument bundle, and the pages come from a TransactionPagerAdapter built with this
 * activity.
 */
package com.melsarix.social.ui.activity.account.wallet.social;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.account.transaction.TransactionRecordInFragment;
import com.melsarix.social.ui.fragment.account.transaction.TransactionRecordOutFragment;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordActivity extends BaseActivity {

    @Bind(R.id.slidingTabs)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * These start out holding the extras keys "title" and "type". onCreate overwrites them with
     * the values stored under those keys, so afterwards they hold values, not keys.
     */
    public String title = "title";
    public String type = "type";
    public FragmentPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<Fragment>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_record);
        ButterKnife.bind(this);

        // The intent must carry extras, because bundle is used without a null check. A missing key
        // leaves title or type null.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString(title);
        type = bundle.getString(type);
        initData();
    }

    private void initData() {
        initToolbar();
        setupViewPager();
    }

    public void setupViewPager() {
        TransactionRecordInFragment fragment1 = new TransactionRecordInFragment();
        TransactionRecordOutFragment fragment2 = new TransactionRecordOutFragment();

        // Both fragments get the same Bundle instance as their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        // fragments is never cleared, so another call to this public method appends two more
        // entries.
        fragments.add(fragment1);
        fragments.add(fragment2);

        pagerAdapter = new TransactionPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, since the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    protected void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The assert only runs when assertions are enabled, so it does not guard against a null
        // action bar in normal runs.
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
