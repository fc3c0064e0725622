package com.melsarix.social.ui.activity.project;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of ProjectLaunchActivity: its fragments list in order, success, progress, fail.
 */
class ProjectPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"筹款成功", "筹款中", "筹款失败"};
    private final ProjectLaunchActivity activity;

    ProjectPagerAdapter(ProjectLaunchActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
