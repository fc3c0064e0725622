/*
 * Logistics detail screen: a toolbar plus a list of cards filled through a DeliverPresenter.
 * onCreate inflates the layout, binds the views, sets up the list and the toolbar, and then lets
 * the presenter read the launching intent and load data. Loaded cards come back through showData,
 * and refresh reloads through the presenter. The list adapter is also given a listener that copies
 * waybill numbers to the clipboard.
 */
package com.melsarix.social.trade.order.deliver;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.library.widget.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.order.DeliverDetailAdapter;
import com.melsarix.social.ui.view.swap.EmptyWrapperAdapter;
import com.melsarix.social.util.ToastUtils;

import java.util.List;

/**
 * 物流详情
 */
public class DeliverDetailActivity extends BaseActivity implements DeliverView {

    //presenter
    DeliverPresenter presenter;

    //views
    @Bind(R.id.recycler_view) RecyclerView recycleView;
    /**
     * The toolbar is looked up with the app's R id, while recycleView uses the library R imported
     * at the top.
     */
    @Bind(com.melsarix.social.R.id.toolbar) Toolbar toolbar;

    //adapter
    DeliverDetailAdapter adapter;

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////// 初始化 ////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.melsarix.social.R.layout.activity_common_empty_recyclerview);
        ButterKnife.bind(this);

        // The list is set up before the presenter starts loading, so data delivered to showData
        // finds the adapter already created.
        initRecyclerView();
        initToolbar();
        initPresenter();
    }

    private void initToolbar() {
        toolbar.setTitle("物流详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initPresenter() {
        presenter = new DeliverPresenterImpl(this, this);
        // The intent is handed over before the first load.
        presenter.initData(getIntent());
        presenter.loadData();
    }

    private void initRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeliverDetailAdapter(this);

        /**
         * 复制运单号并显示toast
         */
        adapter.setCopyListener(new DeliverDetailAdapter.OnWaybillCopyListener() {
            @Override
            public void onCopy(Context context, String number) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries the waybill number as plain text under the label number; the
                // toast text comes from the app's string resources.
                ClipData clipData = ClipData.newPlainText("number", number);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showCenteredShort(context.getString(com.melsarix.social.R.string.project_detail_backed_order_detail_copy_waybill));
            }
        });

        // The recycler view shows the wrapper, while showData below updates the inner adapter
        // directly.
        recycleView.setAdapter(new EmptyWrapperAdapter(adapter));

    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////// view //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void refresh() {
        presenter.loadData();
    }

    @Override
    public void showData(List<BaseCard> cardList) {
        // The previous cards are cleared before the new list is set, so an empty cardList leaves
        // the adapter empty.
        adapter.clear();
        adapter.setCards(cardList);
    }

}
