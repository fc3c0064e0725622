/*
 * Shows the detail of one sale support record as a list. onCreate binds the views, attaches a
 * ProjectRecordDetailSaleAdapter and sets up the toolbar. It then creates the presenter, hands it
 * the intent and starts loading. The presenter answers through showBackerInfo, which turns the
 * backer's state, name, phone and time into header strings, and through showDetail, which passes
 * the detail bean on to the adapter. The presenter is kept in a field so the send-goods menu
 * action can reach it later.
 */
package com.melsarix.social.ui.activity.project.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.record.ProjectRecordBackerDetailBean;
import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;
import com.melsarix.social.interaction.project.record.detail.ProjectRecordDetailPresenter;
import com.melsarix.social.interaction.project.record.detail.ProjectRecordDetailPresenterImpl;
import com.melsarix.social.interaction.project.record.detail.ProjectRecordDetailView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.record.ProjectRecordDetailSaleAdapter;
import com.melsarix.social.util.MaskUtils;
import com.melsarix.social.util.DateUtils;

/**
 * 售卖明细
 */
public class ProjectRecordDetailSaleActivity extends BaseActivity implements ProjectRecordDetailView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private ProjectRecordDetailPresenter presenter;
    private ProjectRecordDetailSaleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recyclerview);
        ButterKnife.bind(this);
        initRecyclerView();
        initToolbar();
        // Comes last because the presenter's callbacks write into the adapter created in
        // initRecyclerView.
        initPresenter();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProjectRecordDetailSaleAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void initToolbar() {
        toolbar.setTitle("支持明细");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initPresenter() {
        presenter = new ProjectRecordDetailPresenterImpl(this, this);
        presenter.handleIntent(getIntent());
        presenter.load();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no menu items of its own and returns whatever BaseActivity returns.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sending goods is delegated to the presenter. This item, like every other, still goes on
        // to the superclass handler.
        if (item.getItemId() == R.id.action_send_goods) {//发货
            presenter.sendGoods();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showBackerInfo(ProjectRecordBackerListBean backerListBean, String recordState) {
        String state;
        // Maps the numeric state to a label; for example, 1 gives 待发货. Any value other than 0, 1
        // or 2 gives an empty label.
        switch (backerListBean.state) {
            case 0:
                state = "未发货";
                break;
            case 1:
                state = "待发货";
                break;
            case 2:
                state = "已收货";
                break;
            default:
                state = "";
                break;
        }
        String phone = MaskUtils.maskPhone(backerListBean.user.phone);
        // A null result from formatDisplay is shown as 未知, so a backer named A then appears as
        // A(未知).
        if (phone == null) {
            phone = "未知";
        }
        String backerInfo = backerListBean.user.nickname + "(" + phone + ")";
        String tradeTime = DateUtils.formatMinute(backerListBean.createdAt);
        adapter.setDeliveryInfo(state, backerInfo, tradeTime);
    }

    @Override
    public void showDetail(ProjectRecordBackerDetailBean backerDetailBean) {
        adapter.setDetail(backerDetailBean);
    }
}
