/*
 * Hosts the project management screen: a toolbar and one RecyclerView whose CardAdapter shows
 * cards pushed in by a ProjectManagePresenter2 through showCard and showCards. onCreate binds the
 * views, sets up the toolbar and list, then creates the presenter, hands it the launching intent
 * and starts the first load. Later reloads come from a network-error retry, a successful result
 * for request 114, a ProjectRefreshEvent and onNewIntent. Events from the cards come back through
 * an anonymous ProjectManageView that forwards filter toggles and load-more requests to the
 * presenter.
 */
package com.melsarix.social.project.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.manage.card.ProjectDynamicCard;
import com.melsarix.social.project.manage.ResultStatus;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.bean.support.ProjectRefreshEvent;

import java.util.List;

/**
 * 发起人项目管理
 */
@Deprecated
public class ProjectManageActivity extends BaseActivity implements ProjectManageCardView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ProjectManagePresenter presenter;
    private CardAdapter adapter;

    private void initPresenter() {
        presenter = new ProjectManagePresenter2(this, this);
        // handleIntent runs before loadData so the first load works from the launching intent's
        // data.
        presenter.handleIntent(getIntent());
        presenter.loadData();
    }

    private void initView() {
        // toolbar的设置
        toolbar.setTitle(getString(R.string.project_manage));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // recyclerView的设置
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CardAdapter(this);
        recyclerView.setAdapter(adapter);
        // Of this listener's methods, only showToggle and loadMore act, each forwarding to the
        // presenter; every other callback is left empty.
        adapter.setOnItemClickListener(new ProjectManageView() {
            @Override
            public void showEmpty() {

            }

            @Override
            public void refreshView() {

            }

            @Override
            public void showTips(int code) {

            }

            @Override
            public void showStatus(String normalStatusDesc, String normalStatusValue, int failed) {

            }

            @Override
            public void showProgress(String amount, String progress, String raised, int backCount, int total) {

            }

            @Override
            public void showToggle(String statusFilter, boolean isShow) {
                presenter.setFilter(statusFilter, isShow);
            }

            @Override
            public void showCountdown(int restDays) {

            }

            @Override
            public void showManageCard(int normal, ResultStatus resultStatus) {

            }

            @Override
            public void loadMore() {
                presenter.loadMore();
            }

            @Override
            public void showVerifyState(int verifyingStatusVerifyFailed) {

            }

            @Override
            public void showCount(String tipsTitle, int total) {

            }

            @Override
            public void showDynamicCard(int total, ProjectDynamicCard projectDynamicRecordResultBean) {

            }

            @Override
            public void onItemOnclick(int pos) {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void scrollToPosition(int pos) {

            }
        });
    }

    @Override
    public void netErrorReload() {
        presenter.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 114 reloads the list and marks this screen's
        // own result as OK for its caller.
        if (requestCode == 114 && resultCode == RESULT_OK) {
            // 重设数据
            presenter.loadData();
            // 通知上一页面数据变化
            setResult(RESULT_OK, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recyclerview);
        // bind must follow setContentView so the toolbar and recyclerView ids exist. initView must
        // precede initPresenter because loadData can push cards into the adapter that initView
        // creates.
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // presenter is set in onCreate, so it is non-null here; it is notified before the
        // activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Reloads when a ProjectRefreshEvent arrives; the null check covers an event delivered before
     * initPresenter has run.
     */
    public void onEventMainThread(ProjectRefreshEvent eventBus) {

        if (presenter != null) {
            presenter.loadData();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity already exists here, so the new intent only triggers a reload; it is not
        // passed to handleIntent.
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void showCard(BaseCard card) {
        adapter.add(card, true);
    }

    @Override
    public void showCards(List<BaseCard> cards) {
        // Clearing first makes showCards replace the whole list, whereas showCard adds one card
        // without clearing.
        adapter.clear();
        adapter.addAll(cards);
    }
}
