/*
 * Shows the user's orders as six tabbed pages of OrderListFragment, one page per order filter, in
 * a ViewPager driven by a TabLayout. onCreate reads an optional template extra and builds the
 * fragments with it. It then creates an OrdersPresenterImpl with this activity as its
 * OrderCountListener, asks it for counts, and selects the tab named by the intent data's state
 * query parameter. Counts come back through updateTabCounts, which adds them to the tab labels.
 * The fragments list, tabTitles and the pager adapter share one index order: all, wait pay, wait
 * shipping, wait confirm, wait rate, refund.
 */
package com.melsarix.social.trade.order.list.common.container;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.trade.common.OrderStatus;
import com.melsarix.social.trade.order.list.common.fragment.OrderListFragment;
import com.melsarix.social.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单界面
 */
public class MyOrdersActivity extends BaseActivity implements OrderCountListener {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Holds the page fragments. Index i is page i of the ViewPager and tab i, so this list must
     * stay in the same order as tabTitles.
     */
    private List<OrderListFragment> fragments = new ArrayList<>();
    private String[] tabTitles = new String[]{"全部", OrderStatus.WAIT_PAY.label, OrderStatus.WAIT_SHIPPING.label, OrderStatus.WAIT_CONFIRM.label, OrderStatus.WAIT_RATE.label, "退款"};
    OrdersPresenter presenter;
    /**
     * Template filter passed to every fragment and to count loading. It stays null when the intent
     * carries no template extra.
     */
    private String template;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        // Must run before initViews, because each fragment is created with the template value held
        // at that point.
        readTemplateExtra();
        initViews();
        presenter = new OrdersPresenterImpl(this, this);
        // The presenter must exist before this call. handleStateUri comes last because selecting a
        // tab needs the pager and fragments that initViews builds.
        reloadOrders();
        handleStateUri();
    }

    private void readTemplateExtra() {
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("template")) {
            template = getIntent().getExtras().getString("template");
        }
    }

    private void handleStateUri() {
        Uri uri = getIntent().getData();
        String state = uri == null ? null : uri.getQueryParameter("state");
        if(!TextUtils.isEmpty(state)) {
            selectTabByState(state);
        }
    }

    /**
     * Maps a state key to its tab index. For example, WAIT_CONFIRM.key gives 3, while any
     * unmatched key falls back to 0, the all-orders tab.
     */
    private void selectTabByState(String state) {
        int position = 0;
        if(OrderStatus.WAIT_PAY.apiValue.equals(state)) {
            position = 1;
        } else if (OrderStatus.WAIT_SHIPPING.apiValue.equals(state)) {
            position = 2;
        } else if (OrderStatus.WAIT_CONFIRM.apiValue.equals(state)) {
            position = 3;
        } else if (OrderStatus.WAIT_RATE.apiValue.equals(state)) {
            position = 4;
        }
        selectTab(position);
    }

    public void selectTab(int position) {
        switchTab(position, false);
    }

    /**
     * With needRefresh true, the page's fragment is refreshed and the tab counts are reloaded;
     * with false, only the pager moves. position must be 0 to 5, or fragments.get throws.
     */
    public void switchTab(int position, boolean needRefresh) {
        viewPager.setCurrentItem(position);
        OrderListFragment fragment = fragments.get(position);
        if(needRefresh) {
            fragment.refresh();
            reloadOrders();
        }
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("我的订单");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 5 with six pages keeps every page attached once created, so the fragments in
        // the list stay the ones the pager shows.
        viewPager.setOffscreenPageLimit(5);
        tabLayout = (TabLayout) findViewById(R.id.slidingTabs);

        OrderListFragment allOrderFragment = OrderListFragment.newInstance(null, template);
        OrderListFragment waitPayOrderFragment = OrderListFragment.newInstance(OrderStatus.WAIT_PAY.apiValue, template);
        OrderListFragment waitShippingOrderFragment = OrderListFragment.newInstance(OrderStatus.WAIT_SHIPPING.apiValue, template);
        OrderListFragment waitConfirmOrderFragment = OrderListFragment.newInstance(OrderStatus.WAIT_CONFIRM.apiValue, template);
        OrderListFragment waitRateOrderFragment = OrderListFragment.newInstance(OrderStatus.WAIT_RATE.apiValue, template);
        OrderListFragment refundOrderFragment = OrderListFragment.newInstance("refund", template);

        fragments.add(allOrderFragment);
        fragments.add(waitPayOrderFragment);
        fragments.add(waitShippingOrderFragment);
        fragments.add(waitConfirmOrderFragment);
        fragments.add(waitRateOrderFragment);
        fragments.add(refundOrderFragment);

        // Serves pages from the fragments list, keeping the list in step with any fragments the
        // fragment manager restored, with titles taken from tabTitles at the same index.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                OrderListFragment fragment = (OrderListFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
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
                return tabTitles[position];
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, labelled from getPageTitle. updateTabCounts later
        // overwrites these labels.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the fragment on the page currently shown, whatever the request
        // code.
        int currentItemPosition = viewPager.getCurrentItem();
        Fragment currentItemFragment = fragments.get(currentItemPosition);
        if(currentItemFragment != null) {
            currentItemFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void updateTabCounts(List<Integer> counts) {
        // counts must hold one value per tab, in tab order, with at least six entries. For
        // example, 5 gives the title plus " 5", 150 gives the title plus the orders_more_then_99
        // string, and 0 or a negative value leaves the bare title. Labels are rebuilt from
        // getPageTitle on every call, so repeated calls don't stack counts.
        for(int i =0; i< pagerAdapter.getCount(); i++) {
            Integer count = counts.get(i);
            String countPrefix = "";
            if(count > 0 && count <= 99) {
                countPrefix = " "+count;
            }
            if(count > 99) {
                countPrefix = getString(R.string.orders_more_then_99);
            }
            tabLayout.getTabAt(i).setText(pagerAdapter.getPageTitle(i)+countPrefix);
        }
    }

    /**
     * The presenter was built with this activity as its OrderCountListener, the interface that
     * declares updateTabCounts.
     */
    public void reloadOrders() {
        presenter.loadOrderCounts(template);
    }
}
