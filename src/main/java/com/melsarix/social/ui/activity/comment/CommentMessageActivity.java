/*
 * Shows the user's comment messages in a swipe list that supports pull-to-refresh and load-more. A
 * presenter typed as TextLoadView drives the data. onCreate binds the views, sets up the toolbar,
 * creates the presenter, wires the list and then starts the first refresh. Refresh and load-more
 * both call presenter.onTextLoaded with a "refresh" or "loadMore" tag, and results come back
 * through showTrends and finishLoad. Tapping a row opens the comment context route, and the
 * clear menu action reports back through showText or showTextError.
 */
package com.melsarix.social.ui.activity.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.interaction.splash.TextLoadView;
import com.melsarix.social.interaction.splash.TrendPresenter;
import com.melsarix.social.interaction.splash.TrendListView2;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.comment.CommentMessageAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;

import java.util.List;

public class CommentMessageActivity extends BaseActivity implements TrendListView2, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    QSCSwapRecyclerView recyclerView;

    /**
     * Created in initViews. Its item count decides whether the clear action contacts the presenter
     * at all.
     */
    private CommentMessageAdapter adapter;
    /**
     * Held through the interface type, so this screen calls only loadText and onTextLoaded on it.
     * It is a TrendPresenter that also receives this activity as its view.
     */
    private TextLoadView presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_message);
        // Must follow setContentView, or the toolbar and list fields would not resolve before
        // initToolbar and initViews use them.
        ButterKnife.bind(this);
        this.initToolbar();
        this.initPresenter();
        this.initViews();
        // Runs last because onRefresh dereferences presenter; calling it before initPresenter
        // would throw a NullPointerException.
        this.refreshData();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only on first launch, so the counter is zeroed again whenever
        // the user returns from another screen.
        super.onResume();
        //消息进入清空消息tip
        DeadlineReminder.getInstance(Application.getInstance()).putInt(
                "comment_red_point",
                0);

    }

    private void refreshData() {
        this.onRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_comment_clear) {
            // The presenter is asked only when the list has rows. With zero rows a toast is shown
            // and no request is made.
            if (adapter.getItemCount() > 0) {
                this.presenter.loadText();
            } else {
                this.showMessage("消息列表已经是空的");
            }
        }
        // Returns the superclass result for every item, including the handled clear action.
        return super.onOptionsItemSelected(item);
    }

    private void initPresenter() {
        presenter = new TrendPresenter(this, this);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.comment_message_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initViews() {
        recyclerView.getCustomRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recyclerView.getCustomRecyclerView().addItemDecoration(new DividerDecoration.Builder(this).colorResId(R.color.common_divider).sizeResId(R.dimen.common_divider_width).showLastDivider().build());
        adapter = new CommentMessageAdapter(this);
        adapter.setListener(new CommentMessageAdapter.CommentActionListener() {
            @Override
            public void onItemClick(int position, TrendBean trendBean) {
                // Builds the route from COMMENT_CONTEXT by appending commentId as a path segment
                // and adding the uuid and ctx query parameters from the tapped bean. For example,
                // id 42, uuid p1 and ctx c give .../42?uuid=p1&ctx=c.
                PageRouter.openUri(CommentMessageActivity.this, ApiUrls.Routes.COMMENT_CONTEXT.buildUpon().appendPath(trendBean.commentId).appendQueryParameter("uuid", trendBean.projectUuid).appendQueryParameter("ctx", trendBean.context).build());
            }
        });
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showTrends(List<TrendBean> trendList) {
        // A null or empty result is ignored when the list already has rows, so an empty load-more
        // page leaves the existing rows in place.
        if (trendList == null || trendList.isEmpty()) {
            if (adapter.getItemCount() != 0) {
                return;
            }
        }
        adapter.addAll(trendList);
    }

    @Override
    public void finishLoad(String description) {
        // Only the "refresh" tag empties the adapter here; "loadMore" keeps the rows.
        // finishLoading stops the swipe indicator in both cases.
        if (description.equals("refresh")) {
            adapter.clear();
        }
        recyclerView.finishLoading();
    }

    @Override
    public void netErrorReload() {
        // Retrying after a network error restarts from a refresh rather than repeating the last
        // load-more.
        this.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.onTextLoaded("loadMore");
    }

    @Override
    public void onRefresh() {
        presenter.onTextLoaded("refresh");
    }

    @Override
    public void showText() {
        // Success empties the local list. A failure only shows a toast and leaves the rows as they
        // were.
        adapter.clear();
        this.showMessage("清空消息列表成功");
    }

    @Override
    public void showTextError() {
        this.showMessage("清空消息列表失败");
    }
}
