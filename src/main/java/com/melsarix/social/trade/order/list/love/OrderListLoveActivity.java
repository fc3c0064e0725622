/*
 * Screen listing cards fetched by OrderListLoveModelImpl in a pull-to-refresh, load-more list.
 * onCreate builds the model, wires the list and adapter, sets up the toolbar and then triggers a
 * first refresh. Refresh and load-more both go through the model, which calls back onDataLoaded or
 * onLoadError tagged with the same action string. The activity owns the model and tears it down in
 * onDestroy.
 */
package com.melsarix.social.trade.order.list.love;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class OrderListLoveActivity extends BaseActivity implements OrderListLoveView,
        OrderListLoveModelImpl.LoadCallback<List<BaseCard>>,
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mRv;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    CardAdapter adapter;

    OrderListLoveModel model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_qsc_recyclerview);
        ButterKnife.bind(this);
        // initModel has to run before onRefresh, because onRefresh dereferences model.
        initModel(getIntent());
        initView();
        initToolbar();
        onRefresh();
    }

    private void initToolbar() {
        mToolbar.setTitle("我帮助过");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initView() {
        mRv.setOnRefreshListener(this);
        mRv.setOnLoadMoreListener(this);
        adapter = new CardAdapter(this);
        // Clicking a card opens its uri through PageRouter; cards with a null or empty uri do
        // nothing.
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int i) {
                String uri = adapter.getItem(i).uri;
                if (!TextUtils.isEmpty(uri)) {
                    PageRouter.openUri(OrderListLoveActivity.this, Uri.parse(uri));
                }
            }
        });
        mRv.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        model.loadData(OrderListLoveActivity.this, "loadMore");
    }

    @Override
    public void onRefresh() {
        model.loadData(OrderListLoveActivity.this, "refresh");
    }

    /**
     * Shows the error text and ends the spinner; the model also calls this with an empty message
     * when load-more has no next page.
     */
    @Override
    public void onLoadError(String error, String action) {
        showMessage(error);
        stopLoading(action);
    }

    /**
     * A refresh clears the adapter first so the list is replaced, while load-more appends, so
     * pages accumulate.
     */
    @Override
    public void onDataLoaded(List<BaseCard> dataList, String action) {
        if ("refresh".equals(action)) {
            adapter.clear();
        }
        adapter.addAll(dataList);
        adapter.notifyDataSetChanged();
        stopLoading(action);
    }

    private void initModel(Intent intent) {
        model = new OrderListLoveModelImpl(this, this);
    }

    /**
     * The same call ends either indicator, whatever action is passed.
     */
    public void stopLoading(String action) {
        mRv.finishLoading();
    }

    /**
     * Retrying after a network error starts again from the first page.
     */
    @Override
    public void netErrorReload() {
        onRefresh();
    }

    /**
     * Unsubscribes the pending request before teardown so its callbacks do not reach a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        model.onDestroy();
        super.onDestroy();
    }
}
