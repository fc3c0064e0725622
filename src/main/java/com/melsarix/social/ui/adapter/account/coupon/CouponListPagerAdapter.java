package com.melsarix.social.ui.adapter.account.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melsarix.social.bean.account.coupon.CouponSummaryBean;
import com.melsarix.social.ui.fragment.account.coupon.CouponListFragment;

/**
 * Three coupon tabs: 未使用, 已使用, 已过期. setSummary hands each tab its coupons and puts the
 * totals into the tab titles.
 */
public class CouponListPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"未使用", "已使用", "已过期"};
    private final int[] totals = new int[3];
    private final CouponListFragment[] fragments = {
            CouponListFragment.newInstance("available"),
            CouponListFragment.newInstance("used"),
            CouponListFragment.newInstance("expired")};

    public CouponListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setSummary(CouponSummaryBean summary) {
        if (summary == null) {
            return;
        }
        CouponSummaryBean.SummaryEntity[] entities = {summary.available, summary.used, summary.expired};
        for (int i = 0; i < entities.length; i++) {
            if (entities[i] != null) {
                totals[i] = entities[i].total;
                fragments[i].setCoupons(entities[i].data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position] + "(" + totals[position] + ")";
    }
}
