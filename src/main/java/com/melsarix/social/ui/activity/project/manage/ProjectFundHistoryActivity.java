/*
 * Lists fund application history in a vertical RecyclerView with dividers and the default item
 * animation, and opens the detail screen when a row is tapped. onCreate runs its steps in a set
 * order: layout, view binding, toolbar, list, then the click listener. Each step uses what the one
 * before it made.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.c.FundHistoryAdapter;
import com.melsarix.social.util.PageRouter;
import android.support.v7.widget.DividerItemDecoration;

public class ProjectFundHistoryActivity extends BaseActivity {
    @BindView(R.id.rv_fund_history)
    RecyclerView rvFundHistory;

    private FundHistoryAdapter adapter;

    private void initListeners() {
        adapter.setListener(new FundHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position is not used, so each row opens the same detail screen.
                PageRouter.startActivity(ProjectFundHistoryActivity.this, ProjectFundDetailActivity.class);
            }
        });
    }

    private void initRecyclerView() {
        rvFundHistory.setLayoutManager(new LinearLayoutManager(this));
        // The 1 is the vertical orientation constant, which draws a line between rows.
        rvFundHistory.addItemDecoration(new DividerItemDecoration(this, 1));
        rvFundHistory.setItemAnimator(new DefaultItemAnimator());
        adapter = new FundHistoryAdapter(this);
        rvFundHistory.setAdapter(adapter);
    }

    private void initToolbar () {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("资金申请历史");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_fund_history);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
        // This call must follow initRecyclerView, which creates the adapter it uses.
        initListeners();
    }
}
