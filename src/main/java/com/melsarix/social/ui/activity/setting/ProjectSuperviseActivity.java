/*
 * Shows a project-supervision screen: a vertical RecyclerView of supervise records plus a
 * project-detail row and a trade button. initData builds a fixed three-entry list in code.
 * initViews hands that list to a SuperviseAdapter and wires the clicks. Row taps show the row's
 * position as a toast, while the two views go through onClick.
 */
package com.melsarix.social.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.SuperviseBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.SuperviseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目监管列表
 */

public class ProjectSuperviseActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private SuperviseAdapter adapter;

    /**
     * Filled by initData and given to the adapter, which is built from this list.
     */
    private List<SuperviseBean> superviseList;

    View projectDetailView;
    Button tradeDetailButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_project_supervise);
        initToolbar();
        // initData must come before initViews; in the reverse order the adapter would be built
        // with a null list.
        initData();
        initViews();
    }

    private void initViews() {
        // The RecyclerView id comes from the library widget module's R class, not this app's.
        recyclerView = (RecyclerView) findViewById(com.melsarix.library.widget.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SuperviseAdapter(this,superviseList);
        // position is zero-based, so tapping the first row shows 1 in the toast. The listener then
        // asks the adapter to rebind every row.
        adapter.setOnItemClickListener(new SuperviseAdapter.OnSuperviseItemClickListener() {
            @Override
            public void onItemClick(int position, SuperviseBean superviseBean) {
                Toast toast = Toast.makeText(ProjectSuperviseActivity.this, "您点击了项目" + (position + 1), Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);

                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        // These views sit in the same layout as the list and share onClick with the base class.
        projectDetailView = findViewById(R.id.rl_project_detail);
        tradeDetailButton = (Button) findViewById(R.id.btn_trade_detail);
        projectDetailView.setOnClickListener(this);
        tradeDetailButton.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);
        switch (v.getId()) {
            // Only the project-detail row shows an extra toast here; the trade button relies on
            // the base handling alone.
            case R.id.rl_project_detail: {
                Toast toast = Toast.makeText(ProjectSuperviseActivity.this, "项目详情", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                break;
            }
        }
    }

    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("项目监管");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Builds three records in a fixed order, each with a time, document name, type and size stored
     * as display strings.
     */
    private void initData() {
        superviseList = new ArrayList<>();

        SuperviseBean superviseBean1 = new SuperviseBean();
        superviseBean1.setSuperviseTime("2015-08-30  09:15");
        superviseBean1.setDocumentName("8月月流水表");
        superviseBean1.setDocumentType("PDF");
        superviseBean1.setDocumentSize("6MB");
        superviseList.add(superviseBean1);

        SuperviseBean superviseBean2 = new SuperviseBean();
        superviseBean2.setSuperviseTime("2015-08-30  09:15");
        superviseBean2.setDocumentName("7月许仙红红文件");
        superviseBean2.setDocumentType("DOC");
        superviseBean2.setDocumentSize("10MB");
        superviseList.add(superviseBean2);

        SuperviseBean superviseBean3 = new SuperviseBean();
        superviseBean3.setSuperviseTime("2015-08-30  09:15");
        superviseBean3.setDocumentName("六月月流水表");
        superviseBean3.setDocumentType("EXCEL");
        superviseBean3.setDocumentSize("3MB");
        superviseList.add(superviseBean3);
    }
}
