/*
 * Shows the buyer's refund orders by putting an OrderListFragment, created with the "refund" key,
 * into R.id.ll_root under a toolbar titled 退款 with an up button. onCreate sets the layout, binds
 * views, builds the toolbar and then adds the fragment. Activity results are passed on to that
 * fragment.
 */
package com.melsarix.social.trade.refund.buyer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.trade.order.list.common.fragment.OrderListFragment;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * 我的退款
 */
public class RefundOrdersActivity extends BaseActivity {

    /**
     * Kept so onActivityResult can forward results; it is null only until initFragment runs.
     */
    private Fragment fragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_orders);

        ButterKnife.bind(this);

        initToolbar();
        initFragment();
    }

    private void initFragment() {
        fragment = OrderListFragment.newInstance("refund", null);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever ll_root already holds instead of stacking a second fragment
        // on top.
        transaction.replace(R.id.ll_root, fragment);
        transaction.commit();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("退款");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
