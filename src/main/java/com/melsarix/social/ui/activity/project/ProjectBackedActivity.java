/*
 * Shows the projects a user has backed as three swipeable tabs. The first tab lists all projects,
 * followed by two BackedStateFragment pages whose "state" argument is "progress" and "fail". The
 * fragments are collected into the package-visible fragments list before ProjectPagerAdapter is
 * built from it. The TabLayout is linked to the pager last, so it picks up the
 * adapter's pages.
 */
package com.melsarix.social.ui.activity.project;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.project.backed.BackedAllFragment;
import com.melsarix.social.ui.fragment.project.backed.BackedStateFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectBackedActivity extends BaseActivity {

    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private TabLayout tabLayout;


    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_record);
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("支持的项目");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // There are three pages, so a limit of 3 keeps every fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout = (TabLayout) findViewById(R.id.slidingTabs);


        BackedAllFragment backedAllFragment = new BackedAllFragment();
        // Both state pages share one class and differ only in the "state" argument set below.
        BackedStateFragment stateProgressFragment = new BackedStateFragment();
        BackedStateFragment stateFailFragment = new BackedStateFragment();

        fragments.add(backedAllFragment);

        // Each page gets its own Bundle, so the two "state" values do not overwrite each other.
        Bundle bundleProgress = new Bundle();
        bundleProgress.putString("state", "progress");
        stateProgressFragment.setArguments(bundleProgress);
        fragments.add(stateProgressFragment);

        Bundle bundleFail = new Bundle();
        bundleFail.putString("state", "fail");
        stateFailFragment.setArguments(bundleFail);
        fragments.add(stateFailFragment);

        pagerAdapter = new ProjectPagerAdapter(getSupportFragmentManager(), fragments, "全部", "筹款中", "筹款失败");
        viewPager.setAdapter(pagerAdapter);
        // Index 1 opens the "progress" page, not the all-projects page at index 0.
        viewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewPager);
    }

}
