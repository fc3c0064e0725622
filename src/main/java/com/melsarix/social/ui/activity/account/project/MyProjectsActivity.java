/*
 * Shows a list of project cards, either "created" or "favorited" depending on the launch URI read
 * in initParams, together with a template extra passed on to the presenter. CardsPresenterImpl
 * loads cards through loadCards and returns them through showCards. Pull-to-refresh, load-more, a
 * network retry, onResume and any OK activity result all trigger that load. Tapping a project card
 * routes on its abVersion and preReviewStatus. Some taps go through an asynchronous pre-review
 * lookup whose status picks a ProjectNavigator screen, and the rest open a project, a web page or
 * the card's own URI.
 */
package com.melsarix.social.ui.activity.account.project;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.ProjectListCard;
import com.melsarix.social.bean.event.MyProjectsRefreshEvent;
import com.melsarix.social.callback.LoadCallback;
import com.melsarix.social.interaction.cards.CardsPresenter;
import com.melsarix.social.interaction.cards.CardsPresenterImpl;
import com.melsarix.social.interaction.cards.CardsView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.flow.ProjectNavigator;
import com.melsarix.social.project.love.bean.PreReviewInfoBean;
import com.melsarix.social.project.love.model.PreReviewModel;
import com.melsarix.social.project.love.model.PreReviewModelImpl;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import com.melsarix.social.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 查看我的筹款及关注项目列表
 */
public class MyProjectsActivity extends BaseActivity implements CardsView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned in initRecyclerView, so showErrorMessage and the listeners depend on onCreate
     * having completed.
     */
    private QSCSwapRecyclerView recyclerView;

    private String listType;            // 列表类型， created favorited
    private String template;            // 调用的接口类型

    private CardsPresenter presenter;
    private ProjectNavigator projectHandler;// 不同项目状态的跳转代理

    /**
     * Shared by showCards, which fills it, and the click listener, which reads the tapped card
     * back by position.
     */
    private CardAdapter adapter;
    /**
     * Created lazily on the first pre-review request and reused for later ones.
     */
    private PreReviewModel preReviewPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_qsc_recyclerview);
        // initParams must run before initView, because initToolbar and getEmptyHint both switch on
        // listType.
        initParams();
        initPresenter();
        initView();
        // Records a statistics event each time the screen is created.
        StatisticsManager.getInstance().onEvent("WA_AA_pnpl");
    }


    /**
     * 初始化数据
     */
    public void initParams() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            // The whole URI string is searched, so any data URI containing "followed-project"
            // selects "favorited" and every other data URI selects "created". Without a data URI,
            // listType, template and projectHandler all stay null.
            if (intent.getData().toString().contains("followed-project")) {
                listType = "favorited";
            } else {
                listType = "created";
            }
            // template stays null when the intent carries no extras.
            template = getIntent().getStringExtra("template");
            // projectHandler is created only here, and handlePreReviewStatus is its only user in
            // this class.
            if (projectHandler == null) {
                projectHandler = new ProjectNavigator(this);
            }
        }
    }


    @Override
    public void showCards(List<BaseCard> cards, String type) {
        // A "refresh" batch replaces what is shown, and any other type, such as "loadMore", is
        // appended after it.
        if ("refresh".equals(type)) {
            adapter.clear();
        }
        adapter.addAll(cards);
    }

    @Override
    public void showErrorMessage(String msg) {
        // Only ends the list's loading state; the message text is not displayed.
        recyclerView.finishLoading();
    }

    @Override
    public void netErrorReload() {
        // A network-error retry is handled as a full refresh, so the list is cleared when the new
        // cards arrive.
        onRefresh();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switches on resultCode, not requestCode, so an OK result from any screen started
        // for a result, such as the 111 launch below, reloads the list.
        switch (resultCode) {
            case RESULT_CANCELED:
                break;
            case RESULT_OK:
                if (!TextUtils.isEmpty(listType) && presenter != null){
                    presenter.loadCards(listType, "refresh", template);
                    // The event goes out only when EventBus has a subscriber registered for
                    // MyProjectsRefreshEvent; otherwise the refresh stays local to this screen.
                    if(EventBus.getDefault().hasSubscriberForEvent(MyProjectsRefreshEvent.class)){
                        EventBus.getDefault().post(new MyProjectsRefreshEvent());
                    }
                }
            default:
                break;
        }
    }

    private void initPresenter() {
        presenter = new CardsPresenterImpl(this, this);
        // The presenter reads the launch intent on its own, separately from the fields set in
        // initParams.
        presenter.handleIntent(getIntent());
    }

    private void initView() {
        initToolbar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.qsc_swap_recycler_view);
        adapter = new CardAdapter(this);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_account_empty_view, null);
        ImageView iv = emptyView.findViewById(R.id.iv_empty_image);
        iv.setImageResource(R.mipmap.ic_account_empty_follow);
        TextView tv = emptyView.findViewById(R.id.tv_empty_info);
        // The hint text depends on listType, which is another reason initParams must run first.
        tv.setText(getEmptyHint(listType));
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard card = adapter.getItem(position);

                // Project cards are routed in this order. An abVersion of "b" in any case goes
                // through requestPreReview. Otherwise, a preReviewStatus other than "2" opens the
                // project by uuid. Status "2" with a uuid opens WEB_MY_PROJECT with the uuid
                // appended as a path segment. A status "2" card with an empty uuid falls through
                // to the generic URI handling below.
                if (card instanceof ProjectListCard) {
                    ProjectListCard projectListCard = (ProjectListCard) card;
                    if (!TextUtils.isEmpty(projectListCard.abVersion) && projectListCard.abVersion.toLowerCase().equals("b")) {
                        requestPreReview(projectListCard);
                        return;
                    }
                    if (!"2".equals(((ProjectListCard) card).preReviewStatus)) {
                        // This is the static ProjectNavigator of the love package, not the
                        // projectHandler instance used for pre-review statuses.
                        com.melsarix.social.project.love.ProjectNavigator.openProject(MyProjectsActivity.this, ((ProjectListCard) card).uuid);
                        return;
                    }
                    if (!StringUtils.isEmpty(((ProjectListCard) card).uuid)) {
                        final Uri uri = ApiUrls.Pages.WEB_MY_PROJECT.buildUpon().appendPath(projectListCard.uuid).build();
                        PageRouter.openUri(MyProjectsActivity.this, uri);
                        return;
                    }
                }

                // Cards that are not ProjectListCard, or project cards left unrouted above, open
                // their own uri with request code 111, and an OK result then refreshes the list in
                // onActivityResult.
                if (card != null && !TextUtils.isEmpty(card.uri)) {
                    PageRouter.openUriForResult(MyProjectsActivity.this, Uri.parse(card.uri),111);
                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 根据不同的状态展示不同的页面
     */
    private void handlePreReviewStatus(String status, String uuid) {
        // Status "0" calls loadDraft without a uuid, "1" and "3" call openReviewStatus, "4" and
        // "5" call openPublishSuccess, and "2" calls openLoveProject. An empty or unlisted status
        // does nothing.
        if (TextUtils.isEmpty(status)) return;
        switch (status) {
            case "0":
                projectHandler.loadDraft();
                break;
            case "1":
            case "3":
                projectHandler.openReviewStatus(uuid);
                break;
            case "4":
            case "5":
                projectHandler.openPublishSuccess(uuid);
                break;
            case "2":
                projectHandler.openLoveProject(uuid);
                break;
        }
    }


    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Any listType other than these two leaves the title that the layout sets.
        switch (listType) {
            case "created":
                toolbar.setTitle("我的筹款");
                break;
            case "favorited":
                toolbar.setTitle("关注");
                break;
            default:
                break;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setNavigationIcon(R.mipmap.project_s3_create_top_bar_back);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color333));
        toolbar.setBackgroundColor(getResources().getColor(R.color.common_white));
    }

    /**
     * 获取空页面提示文字
     */
    private String getEmptyHint(String listType) {
        // An unknown list type yields an empty hint.
        String content = "";
        switch (listType) {
            case "created":
                content = getString(R.string.empty_created);
                break;
            case "favorited":
                content = getString(R.string.empty_start);
                break;
            default:
                break;
        }
        return content;
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // onRefresh and onLoadMore make the same presenter call, and only the type string differs;
        // showCards uses that string to decide between clearing and appending.
        presenter.loadCards(listType, "refresh", template);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        presenter.loadCards(listType, "loadMore", template);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * 重新加载数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call loads the first cards when the
        // screen opens and reloads them whenever the user returns.
        presenter.loadCards(listType, "refresh", template);
    }

    /**
     * 请求预审信息后按状态跳转
     */
    private void requestPreReview(ProjectListCard projectListCard) {
        // A card with no uuid does nothing, and no loading dialog is shown.
        if (projectListCard ==null || TextUtils.isEmpty(projectListCard.uuid)) return;

        // Copied into a final local so the asynchronous callback can pass it to
        // handlePreReviewStatus.
        final String uuid = projectListCard.uuid;
        DialogUtil.showDefaultLoadingDialog(this);

        if(preReviewPresenter == null){
            preReviewPresenter = new PreReviewModelImpl();
        }
        preReviewPresenter.fetchPreReviewInfo(uuid, new LoadCallback<PreReviewInfoBean>() {
            @Override
            public void onLoadFailed(int code) {
                // Both callbacks dismiss the loading dialog before anything else, so it never
                // stays up once a reply arrives.
                DialogUtil.dismissLoadingDialog();
                ToastUtils.showCenteredShort("数据请求失败");
            }

            @Override
            public void onLoadSuccess(PreReviewInfoBean preReviewInfoBean) {
                DialogUtil.dismissLoadingDialog();
                // A reply without a status is treated like a failure and shows the same toast.
                if (preReviewInfoBean == null || TextUtils.isEmpty(preReviewInfoBean.getPreReviewStatus())) {
                    ToastUtils.showCenteredShort("数据请求失败");
                    return;
                }
                handlePreReviewStatus(preReviewInfoBean.getPreReviewStatus(), uuid);
            }
        });
    }
}
