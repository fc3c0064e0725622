/*
 * Shows the list of banks, loaded through pull-to-refresh. onCreate builds the presenter, makes
 * this activity the refresh delegate and sets up the toolbar and list. Only then does it start a
 * refresh. That refresh reaches onBGARefreshLayoutBeginRefreshing, which asks the presenter to
 * load banks. Results come back through showBanks, and onRequestFinished stops the refresh
 * indicator.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.interaction.bankcard.BankListCallback;
import com.melsarix.social.interaction.bankcard.BankListPresenter;
import com.melsarix.social.interaction.bankcard.BankListView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.bankcard.BankAdapter;

import java.util.List;

public class BankListInvestActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BankListCallback {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;

    private BankAdapter adapter;

    /**
     * Typed as BankListView but holds a BankListPresenter; it is released in onDestroy.
     */
    private BankListView presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bank_list);
        ButterKnife.bind(this);
        // Order matters: the presenter and the delegate must be in place before startRefresh,
        // since the refresh calls presenter.loadBanks through the delegate.
        initPresenter();
        initRefreshLayout();
        initToolbarAndList();
        startRefresh();
    }

    private void startRefresh() {
        mRefreshLayout.beginRefreshing();
    }

    private void initPresenter() {
        presenter = new BankListPresenter(this, this);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initToolbarAndList() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("银行卡");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankAdapter(this);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider()
                .build());

        // Item clicks go to a listener constructed with this activity.
        adapter.setListener(new BankItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showBanks(List<BankBean> banks) {
        // A null or empty result leaves the current list in place; only a non-empty one replaces
        // it.
        if (banks != null && !banks.isEmpty()) {
            adapter.clear();
            adapter.addAll(banks);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        presenter.loadBanks();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onRequestFinished() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.release();
        super.onDestroy();
    }
}
