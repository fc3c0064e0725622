/*
 * Lists the user's coupons in tabbed pages. onCreate binds the views and attaches a
 * CouponListPagerAdapter to the view pager and the tabs. It then creates a presenter that gets
 * this activity as its CouponListView and asks it for a summary. The summary comes back through
 * showSummary and is handed to the adapter, which owns all per-page display.
 */
package com.melsarix.social.ui.activity.account.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.coupon.CouponSummaryBean;
import com.melsarix.social.interaction.account.coupon.list.CouponListPresenter;
import com.melsarix.social.interaction.account.coupon.list.CouponListPresenterImpl;
import com.melsarix.social.interaction.account.coupon.list.CouponListView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.coupon.CouponListPagerAdapter;

public class CouponListActivity extends BaseActivity implements CouponListView {

    @Bind(R.id.toolBar)
    Toolbar mToolbar;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.slidingTabs)
    TabLayout mTabs;

    private CouponListPresenter presenter;

    private CouponListPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);
        initToolbar();
        // The adapter must exist before the presenter starts loading, because showSummary writes
        // into pagerAdapter.
        initViewPager();
        initPresenter();
    }

    private void initToolbar() {
        mToolbar.setTitle("我的红包");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initViewPager() {
        // Keeps up to three pages on each side of the current one alive, so switching between tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        pagerAdapter = new CouponListPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setupWithViewPager(mViewPager);
    }

    private void initPresenter() {
        presenter = new CouponListPresenterImpl(this, this);
        presenter.loadSummary();
    }

    @Override
    public void showSummary(CouponSummaryBean summary) {
        pagerAdapter.setSummary(summary);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
