/*
 * Lets the user search projects by keyword and shows the results as pages in a list inside a
 * pull-to-refresh layout, with tappable hot-word tags shown beforehand. The search button stores
 * the typed text in keyword and hides the search panel. The refresh-layout callbacks then ask the
 * presenter to search with mode "refresh" or "loadMore". The presenter answers through
 * ProjectSearchView: showResults fills the adapter and onLoadFinished ends the matching refresh
 * state. keyword is state shared by every presenter call, so it always holds whatever was last
 * submitted.
 */
package com.melsarix.social.ui.activity.project.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.search.ProjectSearchBean;
import com.melsarix.social.interaction.project.search.ProjectSearchPresenter;
import com.melsarix.social.interaction.project.search.ProjectSearchPresenterImpl;
import com.melsarix.social.interaction.project.search.ProjectSearchView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.search.ProjectSearchResultAdapter;
import com.melsarix.social.ui.view.search.FlowLayout;

import java.util.List;

public class ProjectSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ProjectSearchView {
    /**
     * Last submitted search text; null until the search button is first pressed, and reused by
     * every later load-more call.
     */
    private String keyword;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    @Bind(R.id.search_et_input)
    EditText etInput;

    @Bind(R.id.id_flowlayout)
    FlowLayout mFlowLayout;

    @Bind(R.id.ll_search_layout)
    LinearLayout llSearchLayout;

    @OnClick(R.id.search_bt)
    void onSearch() {
        // Captures the text at click time, so later load-more pages keep querying the same keyword
        // even if the field is edited afterwards.
        keyword = etInput.getText().toString();
        llSearchLayout.setVisibility(View.GONE);
        refreshLayout.beginRefreshing();
    }

    private ProjectSearchPresenter presenter;
    private ProjectSearchResultAdapter resultAdapter;
    /**
     * Fixed tag texts shown by showHotWords from onCreate; each entry becomes one tag view in the
     * flow layout.
     */
    private String[] hotWords = {"示例商家一", "示例商家二", "示例商家三", "示例商家四", "示例商家五", "示例商家六", "示例商家七", "示例商家八", "示例商家九", "示例商家十", "示例商家十一", "示例商家十二", "示例商家十三", "示例商家十"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before the init methods below, because they all use the bound view fields.
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
        initRefreshLayout();
        // The presenter is created after the adapter and refresh layout it reports into already
        // exist.
        initPresenter();
        showHotWords(hotWords);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("搜索");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new ProjectSearchResultAdapter(this);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider()
                .build());
        resultAdapter.setOnItemClickListener(new SearchResultItemClickListener(this));
        recyclerView.setAdapter(resultAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder holder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(holder);
    }


    @Override
    public void showLoadError(String message) {
        showToast("加载失败" + message);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Mode "refresh" tells showResults to clear the adapter before adding the new results.
        presenter.search(keyword, "refresh");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Mode "loadMore" makes showResults append to the results already in the adapter.
        presenter.search(keyword, "loadMore");
        return true;
    }

    @Override
    public void showResults(List<ProjectSearchBean> resultList, String mode) {
        // Comparing from the literal keeps a null mode from throwing; any mode other than
        // "refresh" simply appends.
        if ("refresh".equals(mode)) {
            resultAdapter.clear();
            // The toast fires only for a non-null empty list on refresh; a null list skips it. For
            // example, a refresh with an empty list clears the results and toasts, while a
            // loadMore with an empty list just appends nothing.
            if (resultList != null && resultList.isEmpty()) {
                showToast("没有找到结果");
            }
        }
        resultAdapter.addAll(resultList);
    }

    @Override
    public void onLoadFinished(String mode) {
        // Unlike showResults, mode must not be null here, since equals is called on it.
        if (mode.equals("refresh")) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    private void initPresenter() {
        presenter = new ProjectSearchPresenterImpl(this, this);
    }

    public void showHotWords(String[] arrayWords) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        if (arrayWords != null) {
            // Each word gets its own inflated TextView, attached with addView rather than by
            // inflate, and its own HotWordClickListener; a null array adds nothing.
            for (String aTagList : arrayWords) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.item_flow_layout_text_view, mFlowLayout, false);
                tv.setText(aTagList);
                tv.setOnClickListener(new HotWordClickListener(this));
                mFlowLayout.addView(tv);
            }
        }
    }

    public void jumpToProject(String uuid) {
        // Only shows a toast with the uuid; no navigation happens here.
        Toast.makeText(this, "正在跳转到项目......" + "uuid:  " + uuid, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.destroy();
        super.onDestroy();
    }
}
