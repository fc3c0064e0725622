/*
 * A deprecated bank picker that loads a flat list of banks through the presenter and returns the
 * tapped bank to the caller. The presenter answers through showBankList and hideProgress; the
 * grouped callback showBankGroups does nothing here. Pull-to-refresh reloads the same list.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankGroupRowBean;
import com.melsarix.social.interaction.bankcard.BankGroupPresenter;
import com.melsarix.social.interaction.bankcard.BankGroupPresenterImpl;
import com.melsarix.social.interaction.bankcard.BankGroupView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.bankcard.BankAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;

import java.util.List;

@Deprecated
public class BankListActivity extends BaseActivity implements BankGroupView, OnRefreshListener {

    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    private BankAdapter adapter;
    private BankGroupPresenter presenter;

    private void initPresenter() {
        presenter = new BankGroupPresenterImpl(this, this);
        // Loading starts here, before initView creates the adapter, so showBankList must not be
        // called back until initView has run.
        onRefresh();
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("银行卡");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        adapter = new BankAdapter(this);
        adapter.setListener(new BankAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, BankBean bank) {
                // Reuses the launching intent, adds the chosen bank under "bank", and finishes
                // with result -1 (RESULT_OK).
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("bank", bank);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mQscSwapRecyclerView.setOnRefreshListener(this);
        // A divider is drawn after every row, including the last one.
        mQscSwapRecyclerView.addItemDecoration(new DividerDecoration.Builder(this).colorResId(R.color.common_divider).sizeResId(R.dimen.common_divider_width).showLastDivider().build());
        mQscSwapRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showBankGroups(List<BankGroupRowBean> banks) {

    }

    @Override
    public void showBankList(List<BankBean> banks) {
        // A null or empty result leaves the current rows in place instead of clearing them.
        if (banks == null || banks.isEmpty()) {
            return;
        }
        adapter.clear();
        adapter.addAll(banks);
    }

    @Override
    public void hideProgress() {
        // Stops the refresh spinner when loading ends.
        mQscSwapRecyclerView.stopRefreshing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bank_list);

        ButterKnife.bind(this);

        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {

        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        presenter.loadBankList();
    }
}
