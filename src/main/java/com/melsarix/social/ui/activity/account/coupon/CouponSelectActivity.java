/*
 * Lets the user pick a coupon from available and unavailable lists shown in tabbed pages. The
 * presenter receives the launching intent and loads coupons. It feeds both lists into
 * CouponSelectPagerAdapter through showAvailableCoupons and showUnavailableCoupons. A pick made on
 * a page arrives through selectCoupon and is only stored. Leaving through the up button or the
 * back key returns that coupon to the caller as the result and closes the screen.
 */
package com.melsarix.social.ui.activity.account.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.coupon.CouponBean;
import com.melsarix.social.interaction.account.coupon.select.CouponSelectPresenter;
import com.melsarix.social.interaction.account.coupon.select.CouponSelectPresenterImpl;
import com.melsarix.social.interaction.account.coupon.select.CouponSelectView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.coupon.CouponSelectPagerAdapter;

import java.util.List;

public class CouponSelectActivity extends BaseActivity implements CouponSelectView {

    @Bind(R.id.toolBar)
    Toolbar mToolbar;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.slidingTabs)
    TabLayout mTabs;

    private CouponSelectPagerAdapter pagerAdapter;
    private CouponSelectPresenter presenter;

    /**
     * Holds the latest coupon passed to selectCoupon. It is null if none was chosen, and that null
     * is then what the caller receives.
     */
    private CouponBean selectedCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select);
        ButterKnife.bind(this);
        initViews();
        initPresenter();
    }

    private void initViews() {
        initToolbar();
        initViewPager();
    }

    private void initToolbar() {
        mToolbar.setTitle("使用红包");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initViewPager() {
        // Retains two pages on each side of the current one.
        mViewPager.setOffscreenPageLimit(2);
        pagerAdapter = new CouponSelectPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setupWithViewPager(mViewPager);
    }

    private void initPresenter() {
        presenter = new CouponSelectPresenterImpl(this, this);
        // The presenter gets the launching intent before any load starts, and the loaded lists
        // come back through the two show callbacks below.
        presenter.handleIntent(getIntent());
        presenter.loadCoupons("available");
    }

    @Override
    public void showAvailableCoupons(List<CouponBean> couponBeans) {
        pagerAdapter.setAvailableCoupons(couponBeans);
    }

    @Override
    public void showUnavailableCoupons(List<CouponBean> couponBeans) {
        pagerAdapter.setUnavailableCoupons(couponBeans);
    }

    @Override
    public void selectCoupon(CouponBean couponBean) {
        // Only records the choice; nothing is returned until the user leaves through up or back.
        this.selectedCoupon = couponBean;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The up arrow returns the selected coupon instead of doing the default navigation. Every
        // path reports its handled flag to VdsAgent before returning.
        if (item.getItemId() == android.R.id.home) {
            returnSelectedCoupon();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }

        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hands the chosen coupon to the caller instead of plainly closing
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnSelectedCoupon();
            return false;
        }

        // Every other key is passed on to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    private void returnSelectedCoupon() {
        Bundle bundle = new Bundle();
        // Stores the coupon, possibly null, under "checked_coupon" with result code 123. Because
        // 123 differs from RESULT_OK, a caller must test for 123 to read it. finish then hands
        // control back to the caller.
        bundle.putParcelable("checked_coupon", selectedCoupon);
        setResult(123,
                new Intent().putExtras(bundle));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
