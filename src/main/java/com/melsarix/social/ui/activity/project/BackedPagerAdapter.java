package com.melsarix.social.ui.activity.project;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of ProjectBackedActivity: its fragments list in order, all, progress, fail.
 */
class BackedPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"全部", "筹款中", "筹款失败"};
    private final ProjectBackedActivity activity;

    BackedPagerAdapter(ProjectBackedActivity activity, FragmentManager fm) {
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
