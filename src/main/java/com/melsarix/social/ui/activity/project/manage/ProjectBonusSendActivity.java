/*
 * Drives a screen that shows the entries of BonusSendInfoBean.bonus in a pull-to-refresh list,
 * with a balance line and an amount field. onCreate binds the views and builds
 * BonusSendPresenterImpl with this activity as its view, then sets up the toolbar, the list and
 * the refresh layout. Pulling down or up calls presenter.loadData with a mode string. Results come
 * back through onBonusInfoLoaded and onLoadFinished, which compare that same string to decide
 * whether to clear the list. The fields balance and quantity are written on each load and read
 * when the balance line is redrawn and when a unit amount is worked out from the entered figure.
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
import com.melsarix.social.interaction.project.manage.bonus.BonusSendPresenter;
import com.melsarix.social.interaction.project.manage.bonus.BonusSendPresenterImpl;
import com.melsarix.social.interaction.project.manage.bonus.BonusSendView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.manage.BonusSendAdapter;
import com.melsarix.social.util.UriRouter;

import java.math.BigDecimal;

public class ProjectBonusSendActivity extends BaseActivity implements TextWatcher, BGARefreshLayout.BGARefreshLayoutDelegate, BonusSendView {

    @Bind(R.id.rv_back_money)
    RecyclerView rvBackMoney;
    @Bind(R.id.total_money)
    TextView totalMoney;
    @Bind(R.id.amount)
    EditText amount;

    private BonusSendAdapter adapter;
    private BGARefreshLayout refreshLayout;
    /**
     * Starts at 1 so the division in afterTextChanged has a nonzero divisor before the first load
     * replaces it with quantityCount.
     */
    private int quantity = 1;
    BonusSendPresenter presenter;
    /**
     * Kept as the string received. The "0" default lets the balance line and
     * Float.valueOf(balance) work before any data has arrived.
     */
    private String balance = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_back_money);
        // Must follow setContentView, because the generated binder looks up these ids in the
        // inflated layout and fails on any that are missing.
        ButterKnife.bind(this);
        initPresenter();
        initViews();
        // Must stay after both init calls: refreshLayout is null until initRefreshLayout runs
        // inside initViews, and the delegate methods registered there use presenter and adapter.
        refreshLayout.beginRefreshing();
    }

    private void initPresenter() {
        // The activity is passed for both constructor arguments. handleIntent reads the launching
        // Intent before any loadData call, since loadData is reachable only from the delegate
        // callbacks that initViews registers afterwards.
        presenter = new BonusSendPresenterImpl(this, this);
        presenter.handleIntent(getIntent());
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
        initRefreshLayout();
        amount.addTextChangedListener(this);
        // 发放返现
        findViewById(R.id.bt_back_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        // Makes this activity the BGARefreshLayoutDelegate, so a pull-down reaches
        // onBGARefreshLayoutBeginRefreshing and a pull-up reaches
        // onBGARefreshLayoutBeginLoadingMore.
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initRecyclerView() {
        rvBackMoney.setLayoutManager(new LinearLayoutManager(this));
        rvBackMoney.addItemDecoration(new DividerItemDecoration(this, 1));
        rvBackMoney.setItemAnimator(new DefaultItemAnimator());
        // Created only here, and every later callback that touches adapter relies on it.
        adapter = new BonusSendAdapter(this);
        rvBackMoney.setAdapter(adapter);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("发放返现");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.commom_menu_history_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_history_record) {
            UriRouter.startActivity(this, ProjectBonusSendListActivity.class);
        }
        // Every item, including the history one, is still passed to super, and super's result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBonusInfoLoaded(BonusSendInfoBean data, String refresh) {
        // "refresh" empties the list first so a reload replaces what is shown. Any other mode,
        // such as "loadMore", appends the new page after the existing entries.
        if ("refresh".equals(refresh)) {
            adapter.clear();
        }
        balance = data.balance;
        // quantityCount must hold a decimal integer string, because Integer.valueOf throws
        // NumberFormatException on anything else, including null. The value becomes the divisor
        // used in afterTextChanged.
        quantity = Integer.valueOf(data.quantityCount);
        totalMoney.setText(getString(R.string.project_back_money_info, balance));
        adapter.addAll(data.bonus);
    }

    @Override
    public void onLoadFinished(String refresh) {
        // refresh must be non-null because equals is called on it. "refresh" is matched exactly,
        // and every other mode takes the second branch.
        if (refresh.equals("refresh")) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onSendSuccess(BonusSendBean bonusSendBean) {
        showMessage("返现成功!==>intentToSuccess");
    }

    @Override
    public void onSendError(String message) {
        showMessage("ProjectBonusSendActivity==>" + message);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Redraws the balance line from the last balance received, or "0" before any load, then
        // asks for the first page again.
        totalMoney.setText(getString(R.string.project_back_money_info, balance));
        // The literals "refresh" and "loadMore" are the same strings that onBonusInfoLoaded and
        // onLoadFinished compare against, so the spelling must match in all three places.
        presenter.loadData("refresh");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        presenter.loadData("loadMore");
        // Returns true every time, whatever the presenter still has to load.
        return true;
    }

    /**
     * Left empty. Only afterTextChanged does work among the TextWatcher methods.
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
        // Reads the field again rather than using enter, because the branches above may have
        // replaced its text.
        float entered = Float.valueOf(amount.getText().toString());
        // When the amount is zero, setUnitAmount is skipped and the adapter keeps its previous
        // unit amount.
        if (entered != 0 && quantity != 0) {
            float div = entered / quantity;
            // Example: an entry of 100 with quantity 3 gives a float of about 33.3333, which is
            // rounded half-up to two places to give 33.33 before it goes to the adapter.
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
