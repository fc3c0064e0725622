/*
 * Shows a paged list of notification cards in a swipe-to-refresh recycler view, fed by a
 * NotificationPresenter that calls back through NotificationView. onCreate binds the views, wires
 * the adapter and listeners, sets up the toolbar and then creates the presenter, which starts the
 * first refresh. Tapping an unread card first asks the presenter to mark it read, which later
 * calls updateReadState to flag it and open its url; read cards open at once.
 */
package com.melsarix.social.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.card.AppProjectNotificationCard;
import com.melsarix.social.interaction.notification.NotificationPresenter;
import com.melsarix.social.interaction.notification.NotificationPresenterImpl;
import com.melsarix.social.interaction.notification.NotificationView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class MyNotificationListActivity extends BaseActivity implements NotificationView, OnRefreshListener, OnLoadMoreListener, CardAdapter.OnItemClickListener, AppBarLayout.OnOffsetChangedListener{

    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    private NotificationPresenter presenter;
    private CardAdapter adapter;

    /**
     * Must run after initView, because the first refresh may deliver cards into the adapter
     * created there; the loading animation starts before that refresh.
     */
    private void initPresenter() {
        presenter = new NotificationPresenterImpl(this, this);
        showAnimation(true);
        onRefresh();
    }

    private void initToolbar() {
        toolbar.setTitle("通知");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initView() {
        adapter = new CardAdapter(this);
        mQscSwapRecyclerView.setOnRefreshListener(this);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
        mQscSwapRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        appBarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * A refresh replaces the list; a load-more result is appended to it.
     */
    @Override
    public void showCards(List<BaseCard> list, boolean isRefresh) {
        if(isRefresh){
            adapter.clear();
        }
        adapter.addAll(list, true);
    }

    /**
     * Only notification cards are handled. When loadData is false the card keeps its unread flag
     * and is not redrawn, but its url is still opened.
     */
    @Override
    public void updateReadState(int position, boolean loadData) {
        BaseCard baseCard = adapter.getItem(position);
        if (baseCard instanceof AppProjectNotificationCard) {
            if (loadData) {
                ((AppProjectNotificationCard) baseCard).hasRead = true;
                adapter.notifyItemChanged(position);
            }
            PageRouter.openUriString(this, ((AppProjectNotificationCard) baseCard).url);
        }
    }

    /**
     * hasMore only switches load-more on or off; pull-to-refresh is controlled by onOffsetChanged.
     */
    @Override
    public void setRefreshing(boolean hasMore) {
        mQscSwapRecyclerView.setLoadMoreEnabled(hasMore);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notification_list);
        ButterKnife.bind(this);
        initView();
        initToolbar();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * An unread card is not opened here: markRead gets its kind, notice id and list position, and
     * navigation waits for updateReadState. Other card types ignore the click.
     */
    @Override
    public void onItemOnclick(int position) {
        BaseCard card = adapter.getItem(position);
        if (card instanceof AppProjectNotificationCard) {
            AppProjectNotificationCard datum = (AppProjectNotificationCard) card;
            if (!datum.hasRead) {
                presenter.markRead(datum.kind, datum.notice_id, position);
                return;
            }
            PageRouter.openUriString(this, datum.url);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        presenter.refresh("refresh");
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        presenter.refresh("loadMore");
    }

    @Override
    protected void setStatusBar() {
        com.jaeger.library.StatusBarUtil.setLightMode(this);
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows negative as it collapses.
     * Pull-to-refresh is disabled exactly when the offset equals the action bar height minus the
     * total scroll range, and re-enabled at 0; offsets in between keep the last setting. Example:
     * height 150 and range 400 disable it at -250.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (((getSupportActionBar().getHeight()) - appBarLayout.getTotalScrollRange() ==
                verticalOffset)) {
            mQscSwapRecyclerView.setRefreshEnabled(false);
        } else if (verticalOffset == 0) {
            mQscSwapRecyclerView.setRefreshEnabled(true);
        }
    }

    /**
     * 停止刷新与加载
     */
    @Override
    public void hideLoadingState() {
        mQscSwapRecyclerView.finishLoading();
    }

}
