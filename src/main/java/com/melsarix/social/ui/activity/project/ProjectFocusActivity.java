/*
 * Shows the projects a user follows as three tabs. Each tab is a FocusStateFragment whose "state"
 * argument tells it which list to show: "success", "progress" and "fail", in tab order. The
 * fragments fill the package-visible fragments list before ProjectPagerAdapter is built from
 * it. The TabLayout is linked last so that it reads the adapter's pages.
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
import com.melsarix.social.ui.fragment.project.focus.FocusStateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的项目
 */
public class ProjectFocusActivity extends BaseActivity {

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
        toolbar.setTitle("关注的项目");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The limit of 3 covers all three pages, so none is destroyed while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout = (TabLayout) findViewById(R.id.slidingTabs);


        FocusStateFragment stateSuccessFragment = new FocusStateFragment();
        FocusStateFragment stateProgressFragment = new FocusStateFragment();
        FocusStateFragment stateFailFragment = new FocusStateFragment();

        // Each page gets a separate Bundle, so the three "state" values do not overwrite one
        // another.
        Bundle bundleSuccess = new Bundle();
        bundleSuccess.putString("state", "success");
        stateSuccessFragment.setArguments(bundleSuccess);
        fragments.add(stateSuccessFragment);

        Bundle bundleProgress = new Bundle();
        bundleProgress.putString("state", "progress");
        stateProgressFragment.setArguments(bundleProgress);
        fragments.add(stateProgressFragment);

        Bundle bundleFail = new Bundle();
        bundleFail.putString("state", "fail");
        stateFailFragment.setArguments(bundleFail);
        fragments.add(stateFailFragment);

        pagerAdapter = new ProjectPagerAdapter(getSupportFragmentManager(), fragments, "筹款成功", "筹款中", "筹款失败");
        viewPager.setAdapter(pagerAdapter);
        // The pager opens on index 1, the "progress" tab, rather than on the first tab.
        viewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewPager);
    }

}
