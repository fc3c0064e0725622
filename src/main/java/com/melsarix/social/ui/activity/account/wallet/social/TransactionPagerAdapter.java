package com.melsarix.social.ui.activity.account.wallet.social;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of TransactionRecordActivity: its fragments list in order, income first, then expense.
 */
class TransactionPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"收入", "支出"};
    private final TransactionRecordActivity activity;

    TransactionPagerAdapter(TransactionRecordActivity activity, FragmentManager fm) {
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
