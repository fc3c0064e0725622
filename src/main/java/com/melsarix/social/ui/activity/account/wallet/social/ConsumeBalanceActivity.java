/*
 * Shows a balance list with pull-to-refresh and a withdraw button. Every load goes through the
 * refresh layout: loadData calls beginRefreshing, the layout calls back
 * onBGARefreshLayoutBeginRefreshing, that method asks the presenter to refresh, and the presenter
 * answers with onBalanceLoaded or onLoadFailed, both of which end the refreshing state. An empty
 * result, or a single zero balance, shows an empty view with the initial-money string in place of
 * the list. A new intent whose extras set isRefresh to true triggers another load.
 */
package com.melsarix.social.ui.activity.account.wallet.social;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;
import com.melsarix.social.R;
import com.melsarix.social.service.account.wallet.balance.BalancePresenter;
import com.melsarix.social.service.account.wallet.balance.BalancePresenterImpl;
import com.melsarix.social.service.account.wallet.balance.BalanceView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.account.wallet.withdraw.WithdrawActivity;
import com.melsarix.social.ui.adapter.account.balance.BalanceAdapter;
import com.melsarix.social.ui.view.EmptyRecyclerView;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class ConsumeBalanceActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BalanceView {
    private BGARefreshLayout refreshLayout;
    private EmptyRecyclerView recyclerView;
    private BalanceAdapter adapter;
    private BalancePresenter presenter;

    private TextView balanceTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_consume_balance);
        // The refresh layout and presenter must exist before loadData, because starting a refresh
        // calls back into the presenter.
        initRefreshLayout();
        initPresenter();
        initViews();
        loadData();
    }

    private void initPresenter() {
        presenter = new BalancePresenterImpl(this, this);
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        BGARefreshViewHolder viewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, false);
        viewHolder.setRefreshViewBackgroundColorRes(R.color.colorPrimary);
        refreshLayout.setRefreshViewHolder(viewHolder);
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.setting_label_fourth));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        recyclerView = (EmptyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BalanceAdapter(this);

        recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider().build());

        // Inflated with no parent, so layout params on the root of that layout are not applied.
        // EmptyRecyclerView shows this view when the list has nothing to display.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_account_cousume_balace_empty, null);
        balanceTextView = (TextView) emptyView.findViewById(R.id.number);
        recyclerView.setEmptyView(emptyView);

        adapter.setListener(new BalanceItemListener(this));
        recyclerView.setAdapter(adapter);

        // Passing this compiles only because a supertype supplies View.OnClickListener; the
        // onClick below overrides that inherited method.
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw:
                UriRouter.startActivity(this, WithdrawActivity.class);
                break;
        }
    }

    private void loadData() {
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        refreshLayout.endRefreshing();
    }

    @Override
    public void onBalanceLoaded(List data) {
        // Counts as empty when there are no items, or exactly one item equal to 0.0. For example,
        // [0.0] shows the empty view, while [3.5] or [0.0, 5.0] go to the adapter. The lone item
        // is cast to Double, so a one-item list must hold a Double.
        if (data.isEmpty()
                || (data.size() == 1 && ((Double) data.get(0)).doubleValue() == 0.0)) {
            TextView number = (TextView) recyclerView.getEmptyView().findViewById(R.id.number);
            // The empty view shows the app_init_money string, not a number taken from data.
            number.setText(getString(R.string.app_init_money));
            recyclerView.showEmptyView();
        } else {
            adapter.setItems(data);
        }
        // Runs in both branches, so the refresh indicator stops whichever way the data turns out.
        refreshLayout.endRefreshing();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads only when the intent carries extras with isRefresh set to true. A null intent,
        // missing extras or a false flag does nothing beyond the base call.
        if (intent != null && intent.getExtras() != null) {
            boolean isRefresh = intent.getExtras().getBoolean("isRefresh", false);
            if (isRefresh) {
                loadData();
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        presenter.refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines every load-more request, so only a pull-to-refresh loads data.
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
