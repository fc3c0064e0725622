/*
 * Shows incoming and outgoing transaction records on two tabs. onCreate reads the "title" and
 * "type" extras from the launching intent, then builds the toolbar from title and the pager from
 * type. Both pages receive type as a fragment argument. Page 0 is income and page 1 is expense,
 * and the tabs take their labels from the pager adapter.
 */
package com.melsarix.social.ui.activity.account.transaction;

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
     * Starts out holding the extra's key. onCreate uses it as the lookup key and then overwrites
     * it with the value, so "title" becomes, for example, "所有交易".
     */
    public String title = "title";
    /**
     * Same key-then-value pattern as title. After onCreate it holds the extra, such as "social".
     */
    public String type = "type";
    public FragmentPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_record);
        ButterKnife.bind(this);
        // Expects the intent to carry extras; both keys are read from them.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString(title);
        type = bundle.getString(type);
        // Runs after both extras are read, because the toolbar needs title and the fragments need
        // type.
        shareToWeChat();
    }

    private void shareToWeChat() {
        onConfirm3();
        setupPager();
    }


    public void setupPager() {
        TransactionRecordInFragment recordInFragment = new TransactionRecordInFragment();
        TransactionRecordOutFragment recordOutFragment = new TransactionRecordOutFragment();
        Bundle bundle = new Bundle();
        // One Bundle instance is shared as the argument of both fragments.
        bundle.putString("type", type);
        recordInFragment.setArguments(bundle);
        recordOutFragment.setArguments(bundle);
        // The add order fixes page positions: 0 is income and 1 is expense, matching the titles
        // array indexes.
        fragments.add(recordInFragment);
        fragments.add(recordOutFragment);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            private String[] titles = {"收入", "支出"};

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Index by position; this only works while fragments holds exactly as many entries
                // as titles.
                return titles[position];
            }
        };

        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tabs are created from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    protected void onConfirm3() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
