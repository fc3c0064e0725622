/*
 * Shows the equity support details page: a list whose adapter is filled with invest options and
 * support info delivered by SupportInvestPresenter. onCreate binds the views, creates and starts
 * the presenter with the launching intent, then builds the toolbar and the list. onResume asks the
 * presenter to refresh each time the screen returns. The presenter drives navigation through the
 * view methods, which open the pay-code, address-select or success screens with Bundle extras.
 */
package com.melsarix.social.ui.activity.project.support;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.invest.ProjectInvestInvestBean;
import com.melsarix.social.bean.project.support.invest.ProjectSupportInvestBean;
import com.melsarix.social.interaction.project.support.invest.SupportInvestPresenter;
import com.melsarix.social.interaction.project.support.invest.SupportInvestPresenterImpl;
import com.melsarix.social.interaction.project.support.invest.SupportInvestView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.account.address.AddressSelectActivity;
import com.melsarix.social.ui.adapter.project.support.SupportInvestAdapter;
import com.melsarix.social.util.UriRouter;

import java.util.List;

/**
 * 支持页面-股权
 */
public class ProjectSupportInvestActivity extends BaseActivity implements SupportInvestView {
    @Bind(R.id.list)
    RecyclerView mRecyclerView;
    private SupportInvestAdapter adapter;

    /**
     * Package-visible; created once in initPresenter and released in onDestroy.
     */
    SupportInvestPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_support_invest);
        ButterKnife.bind(this);
        initPresenter();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first refresh follows start(); an
        // activity that is finishing skips the reload.
        if (!isFinishing()) {
            presenter.refresh();
        }
    }

    private void initPresenter() {
        // The null check turns repeated calls into a no-op, so start and handleIntent run only
        // once per instance.
        if (presenter == null) {
            presenter = new SupportInvestPresenterImpl(this, this);
            presenter.start();
            presenter.handleIntent(getIntent());
        }
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("支持详细");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SupportInvestAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // The listener is set after setAdapter; item callbacks go to a SupportInvestItemListener
        // holding this activity.
        adapter.setListener(new SupportInvestItemListener(this));
    }

    @Override
    public void showInvestList(List<ProjectInvestInvestBean> investInvestBeanList) {
        adapter.setInvestList(investInvestBeanList);
    }

    @Override
    public void showSupportInfo(ProjectSupportInvestBean bean) {
        adapter.setSupportInfo(bean);
    }

    @Override
    public void goToPayCode(String projectUuid, String tradeId) {
        Bundle bundle = new Bundle();
        // The trade id is passed under the key "orderId", and the launch is tagged with the source
        // "projectSupport".
        bundle.putString("projectUuid", projectUuid);
        bundle.putString("orderId", tradeId);
        UriRouter.startActivity(this, ProjectSupportInvestCodeActivity.class, bundle, "projectSupport");
    }

    @Override
    public void goToAddressSelect(int id) {
        Bundle bundle = new Bundle();
        // The id is the only extra the address screen receives.
        bundle.putInt("id", id);
        UriRouter.startActivity(this, AddressSelectActivity.class, bundle);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void goToInvestSuccess(String aciId) {
        Bundle bundle = new Bundle();
        // aciId is passed to the success screen under the key "uuid".
        bundle.putString("uuid", aciId);
        UriRouter.startActivity(this, ProjectSupportInvestSuccessActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // presenter is always set during onCreate, so destroy is called without a null check.
        presenter.destroy();
        super.onDestroy();
    }
}
