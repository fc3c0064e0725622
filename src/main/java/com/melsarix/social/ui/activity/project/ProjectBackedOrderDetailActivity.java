/*
 * Shows the details of one backed order as a list. The order id comes from the "orderId" intent
 * extra, and the presenter fetches it. showOrderDetail then hands the returned rows to the
 * adapter's replaceItems. Errors from the presenter are passed to the inherited showToast.
 */
package com.melsarix.social.ui.activity.project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.interaction.project.orderdetail.ProjectBackedOrderDetailPresenter;
import com.melsarix.social.interaction.project.orderdetail.ProjectBackedOrderDetailPresenterImpl;
import com.melsarix.social.interaction.project.orderdetail.ProjectBackedOrderDetailView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.backed.ProjectBackedOrderDetailAdapter;

import java.util.List;

/**
 * 支持订单详情
 */
public class ProjectBackedOrderDetailActivity extends BaseActivity implements ProjectBackedOrderDetailView {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private ProjectBackedOrderDetailPresenter presenter;
    private ProjectBackedOrderDetailAdapter adapter;

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recyclerview);
        ButterKnife.bind(this);
        // A missing extra leaves orderId null, and the null is still passed to fetchOrderDetail.
        orderId = getIntent().getStringExtra("orderId");
        initToolbar();
        initPresenter();
        initRecyclerView();
        // The fetch runs last, so the adapter already exists if the presenter answers at once;
        // showOrderDetail would fail on a null adapter.
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        presenter.fetchOrderDetail(orderId);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProjectBackedOrderDetailAdapter(this);
        adapter.setListener(new OrderDetailListener(this));
        recyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        // The presenter receives this activity twice, once as the view it reports to.
        presenter = new ProjectBackedOrderDetailPresenterImpl(this, this);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.project_detail_backed_text));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void showOrderDetail(List<Object> items) {
        // Items come as plain Objects, and the adapter takes the whole list in one call.
        adapter.replaceItems(items);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

}
