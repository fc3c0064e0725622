/*
 * Drives a screen that shows the entries of BonusSendInfoBean.bonus in a pull-to-refresh list,
 * with a balance line and an amount field, backed by DividendPresenterImpl. onCreate binds views,
 * creates the presenter with the launching Intent, then builds the toolbar, the list, the refresh
 * layout and the grant button. Refresh and load-more go to presenter.loadData with a mode string,
 * and onBonusInfoLoaded and onLoadFinished compare that string to decide whether to clear the
 * list. balance and quantity are updated on every load and used for the balance line and for the
 * unit amount worked out from the entered figure. The record menu item opens
 * ProjectDividendListActivity.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import android.support.v7.widget.DividerItemDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.manage.BonusSendBean;
import com.melsarix.social.bean.project.manage.BonusSendInfoBean;
import com.melsarix.social.interaction.project.manage.dividend.DividendPresenter;
import com.melsarix.social.interaction.project.manage.dividend.DividendPresenterImpl;
import com.melsarix.social.interaction.project.manage.dividend.DividendView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.manage.DividendAdapter;
import com.melsarix.social.util.UriRouter;

import java.math.BigDecimal;

public class ProjectDividendActivity extends BaseActivity implements TextWatcher, BGARefreshLayout.BGARefreshLayoutDelegate, DividendView {

    @Bind(R.id.rv_back_money)
    RecyclerView rvBackMoney;
    @Bind(R.id.total_money)
    TextView totalMoney;
    @Bind(R.id.amount)
    EditText amount;

    private DividendAdapter adapter;
    private BGARefreshLayout refreshLayout;
    /**
     * Starts at 1 so the divisor in afterTextChanged is nonzero until the first load sets it from
     * quantityCount.
     */
    private int quantity = 1;
    /**
     * Holds the balance as the string received. The "0" default lets the balance line and
     * Float.valueOf(balance) work before data arrives.
     */
    private String balance = "0";

    DividendPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_dividend);
        // Must follow setContentView so the binder can find the three ids in
        // activity_project_dividend.
        ButterKnife.bind(this);
        initPresenter();
        initViews();
        // Must stay after initViews: refreshLayout is assigned only in initRefreshLayout, and the
        // delegate methods wired there use presenter and adapter.
        refreshLayout.beginRefreshing();
    }

    private void initPresenter() {
        presenter = new DividendPresenterImpl(this, this);
        // handleIntent runs before any loadData call, since loading is reachable only from the
        // refresh callbacks registered afterwards.
        presenter.handleIntent(getIntent());
    }

    private void initGrantListener() {
        findViewById(R.id.bt_grant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        // Makes this activity the delegate, so pull-down and pull-up reach the two
        // BGARefreshLayoutDelegate methods below.
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
        initRefreshLayout();
        initGrantListener();
        amount.addTextChangedListener(this);
        rvBackMoney = (RecyclerView) findViewById(R.id.rv_back_money);

        rvBackMoney.setLayoutManager(new LinearLayoutManager(this));
        rvBackMoney.addItemDecoration(new DividerItemDecoration(this, 1));
        rvBackMoney.setItemAnimator(new DefaultItemAnimator());
        adapter = new DividendAdapter(this);
        rvBackMoney.setAdapter(adapter);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("发放分红");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initRecyclerView() {
        rvBackMoney.setLayoutManager(new LinearLayoutManager(this));
        rvBackMoney.addItemDecoration(new DividerItemDecoration(this, 1));
        rvBackMoney.setItemAnimator(new DefaultItemAnimator());
        adapter = new DividendAdapter(this);
        rvBackMoney.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_record) {
            UriRouter.startActivity(this, ProjectDividendListActivity.class);
        }
        // Every item, the record one included, is still passed to super, and super's result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBonusInfoLoaded(BonusSendInfoBean data, String refresh) {
        // "refresh" clears the list so a reload replaces it, while "loadMore" or any other mode
        // appends the new page.
        if ("refresh".equals(refresh)) {
            adapter.clear();
        }
        balance = data.balance;
        // quantityCount must be a decimal integer string, because Integer.valueOf throws
        // NumberFormatException otherwise, null included. It becomes the divisor in
        // afterTextChanged.
        quantity = Integer.valueOf(data.quantityCount);
        totalMoney.setText(getString(R.string.project_back_money_info, balance));
        adapter.addAll(data.bonus);
    }

    @Override
    public void onSendSuccess(BonusSendBean bonusSendBean) {
        showMessage("分红成功!==>intentToSuccess");
    }

    @Override
    public void onSendError(String message) {
        showMessage("ProjectDividendActivity==>" + message);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Redraws the balance line from the last balance received, or "0" before any load, then
        // requests the first page again.
        totalMoney.setText(getString(R.string.project_back_money_info, balance));
        // These mode literals must match the strings compared in onBonusInfoLoaded and
        // onLoadFinished.
        presenter.loadData("refresh");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        presenter.loadData("loadMore");
        // Returns true every time, whatever the presenter has left to load.
        return true;
    }

    @Override
    public void onLoadFinished(String refresh) {
        // refresh must be non-null because equals is called on it. Only the exact string "refresh"
        // takes the first branch.
        if (refresh.equals("refresh")) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * Left empty. Of the TextWatcher methods, only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String enter = s.toString();
        float value;
        try {
            value = Float.valueOf(enter);
        } catch (NumberFormatException e) {
            return;
        }
        if (value > Float.valueOf(balance)) {
            amount.setText(balance);
        } else if (value < 0) {
            amount.setText("0");
        }
        // Reads the field again instead of reusing enter, because the branches above may have
        // replaced its text.
        float entered = Float.valueOf(amount.getText().toString());
        // A zero amount skips setUnitAmount and leaves the adapter's previous unit amount in
        // place.
        if (entered != 0 && quantity != 0) {
            float div = entered / quantity;
            // Example: 50 entered with quantity 4 gives 12.5, which rounds half-up to 12.5. 100
            // with quantity 3 gives about 33.3333, which becomes 33.33.
            float bonus = new BigDecimal(div).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            adapter.setUnitAmount(bonus);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class runs its own teardown.
        presenter.destroy();
        super.onDestroy();
    }
}
