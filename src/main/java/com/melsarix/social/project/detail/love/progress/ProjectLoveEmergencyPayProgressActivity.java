/*
 * Shows emergency-payment progress cards supplied by a ProgressPresenter, plus an optional apply
 * button. onCreate binds views and sets up the toolbar and list, then the presenter reads the
 * intent and loads data, answering through showData and showApplyButton; refresh loads again. The
 * button opens applyButton.policy through UriRouter.openUri with request code 1, and an OK result
 * for that code closes this page. The presenter is detached in onDestroy.
 */
package com.melsarix.social.project.detail.love.progress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.library.widget.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.detail.love.progress.bean.ProjectEmergencyProgressListBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.UriRouter;

import java.util.List;

/**
 * 急救进度详情
 */
public class ProjectLoveEmergencyPayProgressActivity extends BaseActivity implements ProgressView {

    private ProgressPresenter presenter;

    /**
     * toolbar and recycler_view resolve against the imported library widget R class; tv_bt and the
     * layout are qualified with the social R class.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(com.melsarix.social.R.id.tv_bt)
    TextView tvBt;

    private CardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melsarix.social.R.layout.activity_love_emergency_pay_progress);
        ButterKnife.bind(this);
        initView();
        // Runs after initView because loadData can lead to showData, which needs the adapter
        // created there.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ProgressPresenterImpl(this, this);
        presenter.handleIntent(getIntent());
        presenter.loadData();
    }

    private void initView() {
        toolbar.setTitle(getString(com.melsarix.social.R.string.project_love_emergency_pay_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new CardAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {

            }
        });
    }

    @Override
    public void refresh() {
        adapter.clear();
        presenter.loadData();
    }

    @Override
    public void showData(List<BaseCard> data) {
        // Cards are appended to whatever the adapter already holds; refresh clears the adapter
        // before loading again.
        adapter.addAll(data);
    }

    @Override
    public void showApplyButton(final ProjectEmergencyProgressListBean.ApplyButton applyButton) {
        if (applyButton != null) {
            // Visible only when enable equals "0": for example, "0" gives VISIBLE and "1" gives
            // GONE. The text and listener are set either way.
            tvBt.setVisibility(applyButton.enable.equals("0") ? View.VISIBLE : View.GONE);
            tvBt.setText(applyButton.content);
            tvBt.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Request code 1 matches the check in onActivityResult, so an OK result from
                    // the opened page closes this one.
                    UriRouter.openUri((Context) ProjectLoveEmergencyPayProgressActivity.this, applyButton.policy, 1);
                }
            });
        } else {
            tvBt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the page open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            onComplete();
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so the presenter drops this view while the activity is
        // being torn down.
        presenter.detach();
        super.onDestroy();
    }
}
