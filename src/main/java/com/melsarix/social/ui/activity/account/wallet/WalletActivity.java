/*
 * Shows the wallet balance and recent records in a pull-to-refresh list. onCreate creates the
 * presenter first, then sets up the toolbar, divider, adapter and listeners, and finally loads
 * data through onRefresh. The presenter answers through showRecords and finishLoading. The
 * adapter's listener opens the withdraw screen for a result, the full record list, or a single
 * record's URI. A successful withdraw triggers a reload.
 */
package com.melsarix.social.ui.activity.account.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.consume.TransactionsRecordBean;
import com.melsarix.social.router.Router.RouterUris;
import com.melsarix.social.service.account.balance.BalancePresenter;
import com.melsarix.social.service.account.balance.BalancePresenterImpl;
import com.melsarix.social.service.account.balance.BalanceView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.account.transaction.TransactionRecordActivity;
import com.melsarix.social.ui.activity.account.wallet.withdraw.WithdrawActivity;
import com.melsarix.social.ui.adapter.account.wallet.WalletAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;

import java.util.List;

public class WalletActivity extends BaseActivity implements OnRefreshListener, BalanceView {
    /**
     * Set by ButterKnife.bind; onConfirm3 depends on it already being bound.
     */
    @Bind(2131297493)
    QSCSwapRecyclerView mQscSwapRecyclerView;
    private WalletAdapter adapter;
    private BalancePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_wallet);
        ButterKnife.bind(this);
        // Must run before onRefresh, which calls presenter.loadBalance.
        initPresenter();
        onConfirm3();
        onRefresh();
    }

    private void initPresenter() {
        presenter = new BalancePresenterImpl(this, this);
    }

    private void onConfirm3() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(getString(R.string.setting_label_fourth));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        adapter = new WalletAdapter(this);

        // Decorations go on the inner RecyclerView exposed by getCustomRecyclerView, not on the
        // swap wrapper.
        mQscSwapRecyclerView.getCustomRecyclerView().addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider()
                .build());

        adapter.setListener(new WalletAdapter.WalletActionListener() {
            @Override
            public void onWithdrawClick() {
                // Request code 100 is the value onActivityResult checks before refreshing.
                UriRouter.startActivityForResult(WalletActivity.this, WithdrawActivity.class, 100);
            }

            @Override
            public void onSeeMoreClick() {
                Bundle mBundle = new Bundle();
                // These keys match the ones TransactionRecordActivity reads. "social" becomes the
                // type argument for both record fragments.
                mBundle.putString("title", "所有交易");
                mBundle.putString("type", "social");
                UriRouter.startActivity(WalletActivity.this, TransactionRecordActivity.class, mBundle);
            }

            @Override
            public void onItemClick(int position, TransactionsRecordBean record) {
                // Appends the record id and then its type as two path segments. For example, id 7
                // and type t give walletRecordUri followed by /7/t.
                UriRouter.openUri(WalletActivity.this, RouterUris.walletRecordUri.buildUpon().appendPath(record.id).appendPath(record.type).build());
            }
        });
        mQscSwapRecyclerView.setOnRefreshListener(this);
        mQscSwapRecyclerView.setAdapter(adapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the withdraw screen returns RESULT_OK. A cancelled withdraw or
        // another request code leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == 100) {
            onRefresh();
        }
    }

    @Override
    public void showRecords(List recordBeanList) {
        adapter.addAll(recordBeanList);
    }

    @Override
    public void finishLoading() {
        mQscSwapRecyclerView.stopRefreshing();
    }

    @Override
    public void onRefresh() {
        presenter.loadBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike TransactionDetailActivity, this releases the presenter after super.onDestroy.
        presenter.release();
    }

    @Override
    public void netErrorReload() {
        onRefresh();
    }
}
