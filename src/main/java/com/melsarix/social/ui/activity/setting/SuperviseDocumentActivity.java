/*
 * Shows a list of supervision documents in a RecyclerView with dividers between rows. initData
 * builds four documents in code. initRecyclerView hands them to a DocumentAdapter, attaches a
 * row-tap listener and sets the adapter wrapped in an EmptyWrapperAdapter. onCreate has to run
 * initData before initRecyclerView, because the adapter is built with the documents list.
 */
package com.melsarix.social.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.DocumentBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.DocumentAdapter;
import com.melsarix.social.ui.view.swap.EmptyWrapperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 监管文件
 */

public class SuperviseDocumentActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private DocumentAdapter adapter;
    /**
     * Filled only by initData and read by the adapter built in initRecyclerView.
     */
    private List<DocumentBean> documents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_empty_recyclerview);
        initToolbar();
        // The order matters: without initData first, the adapter would receive a null list.
        initData();
        initRecyclerView();
    }

    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("监管文件");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Four entries are added in order. The type codes 0 and 1 are passed as they stand, each
        // entry gets a size string and a source name, and a download flag is true for the first
        // and fourth and false for the other two.
        documents = new ArrayList<>();

        DocumentBean document1 = new DocumentBean();
        document1.setDocumentType(0);
        document1.setDocumentName("金三胖土豆分红表.pdf");
        document1.setDocumentSize("12MB");
        document1.setDocumentSource("金正恩");
        document1.setIsDownload(true);
        documents.add(document1);

        DocumentBean document2 = new DocumentBean();
        document2.setDocumentType(1);
        document2.setDocumentName("文件名.doc");
        document2.setDocumentSize("3MB");
        document2.setDocumentSource("克强");
        document2.setIsDownload(false);
        documents.add(document2);

        DocumentBean document3 = new DocumentBean();
        document3.setDocumentType(0);
        document3.setDocumentName("金三胖土豆分红表.pdf");
        document3.setDocumentSize("19MB");
        document3.setDocumentSource("金正恩");
        document3.setIsDownload(false);
        documents.add(document3);

        DocumentBean document4 = new DocumentBean();
        document4.setDocumentType(0);
        document4.setDocumentName("第N次国际金融大会演讲稿.pdf");
        document4.setDocumentSize("0.4MB");
        document4.setDocumentSource("习大大");
        document4.setIsDownload(true);
        documents.add(document4);
    }

    /**
     * 初始化RecyclerView相关
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(com.melsarix.library.widget.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DocumentAdapter(this, documents);

        // The divider color and width come from common resources, and withDefaults fills in any
        // options not set here.
        RecyclerView.ItemDecoration itemDecoration = new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider().build();
        recyclerView.addItemDecoration(itemDecoration);

        adapter.setOnItemClickListener(new DocumentAdapter.OnDocumentItemClickListener() {
            @Override
            public void onItemClick(int position, DocumentBean documentBean) {
                Toast toast = Toast.makeText(SuperviseDocumentActivity.this, "您点击了项目" + (position + 1), Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                adapter.notifyDataSetChanged();
            }
        });

        // The RecyclerView gets the wrapper, while the listener and notifyDataSetChanged stay on
        // the inner DocumentAdapter.
        EmptyWrapperAdapter wrappedAdapter = new EmptyWrapperAdapter(adapter);
        recyclerView.setAdapter(wrappedAdapter);
    }
}
