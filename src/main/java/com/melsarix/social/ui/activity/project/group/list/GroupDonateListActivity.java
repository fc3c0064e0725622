/*
 * Hosts two donation list tabs, supported and created, in a view pager linked to a tab layout
 * under a toolbar. onCreate binds the views and fills the fragment and title arrays, then builds
 * the pager adapter, which reads those arrays. The tab is chosen from the launch URI only on a
 * fresh start, and onNewIntent repeats that choice for each new intent.
 */
package com.melsarix.social.ui.activity.project.group.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

public class GroupDonateListActivity extends BaseActivity {

    @Bind(R.id.bar_tool)
    Toolbar barTool;

    @Bind(R.id.tabs)
    TabLayout tabs;

    @Bind(R.id.view_pager)
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_donate_list);
        ButterKnife.bind(this);
        // Must come before initToolbar, because the adapter created there reads fragments and
        // titles.
        initFragments();
        initToolbar();
        // Skipped on recreation so that a restored state is not overridden by the URI.
        if (savedInstanceState == null) {
            selectTabFromIntent();
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes selectTabFromIntent read the new intent instead of the launch one.
        setIntent(intent);
        selectTabFromIntent();
    }

    /**
     * 更新标签
     * 根据 target 参数切换标签，target=1 时显示创建列表
     */
    private void selectTabFromIntent() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String navigatePath = uri.getQueryParameter("target");
            if (!TextUtils.isEmpty(navigatePath)) {
                // Only target=1 selects the created tab (index 1), without animation. Any other
                // value, or no value, leaves the current tab, so ?target=0 does nothing.
                if (String.valueOf(1).equals(navigatePath)) {
                    pager.setCurrentItem(1, false);
                }
            }
        }
    }

    final Fragment[] fragments = new Fragment[2];

    final CharSequence[] titles = new CharSequence[2];

    void initFragments() {
        titles[0] = getText(R.string.group_donate_list_my_support_tab);
        titles[1] = getText(R.string.group_donate_list_my_create_tab);

        fragments[0] = new GroupOrderListLoveFragment();
        fragments[1] = new GroupDonateMyCreateListFragment();
    }

    void initToolbar() {
        barTool.setTitle(R.string.group_donate_list_title);
        setSupportActionBar(barTool);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        pagerAdapter = new GroupDonatePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pager);
    }

    GroupDonatePagerAdapter pagerAdapter;

    class GroupDonatePagerAdapter extends FragmentPagerAdapter {

        public GroupDonatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initFragments. position is 0 or 1 because getCount
            // returns titles.length, which is 2.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
