/*
 * Shows a project's love-contribution ranking as a refreshable card list, plus a row with the
 * current user's own rank. On creation it binds the views, sets up the adapter, builds the
 * presenter and lets it read the launching intent, then starts a refresh. Each refresh asks the
 * presenter for the ranking. The presenter then calls back into the view methods here to replace
 * the cards, fill the own-rank row, stop the loading indicator and toggle load-more.
 */
package com.melsarix.social.project.detail.love.card.notice;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectLoveNoticeBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailLoveNoticeActivity extends BaseActivity implements ProjectDetailLoveNoticeView,
        com.aspsine.swipetoloadlayout.OnRefreshListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener {
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView recyclerView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_notice_value)
    TextView tvNoticeValue;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl_me)
    View rlMe;

    /**
     * Created in initPresenter and null until then, so onRefresh must not run before it.
     */
    private ProjectDetailLoveNoticePresenter presenter;

    private CardAdapter cardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_love_notice);
        ButterKnife.bind(this);

        // Order matters: the adapter must exist and the presenter must have read the intent before
        // loadData triggers the first fetch, or onRefresh would hit a null presenter.
        initView();
        initPresenter();
        loadData();
    }


    private void loadData() {
        onRefresh();
    }

    /**
     * Shortens a count string for display, and unparsable input, null included, becomes 0. Values
     * up to 999 are shown as they are. From 1000 to 9999 the result uses k with one decimal, from
     * 10000 to 99999 it uses w with one decimal, and larger values use whole w. Digits past the
     * first decimal are cut by integer division, not rounded: 1234 becomes 12 and shows as 1.2k,
     * while 1099 becomes 10 and shows as 1k.
     */
    private String formatCount(String count) {
        int number = 0;
        try {
            number = Integer.valueOf(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (number <= 0) {
            return String.valueOf(number);
        }
        if (number <= 999) {
            return String.valueOf(number);
        } else if (number >= 1000 && number <= 9999) {
            double temp = (number / 100 / 10.0f) + 0.00001;
            String string = String.valueOf(temp);
            // A whole result such as 10 / 10.0 + 0.00001 = 1.00001 contains .0 and is printed as
            // an integer, giving 1k; otherwise one decimal is kept, as in 1.2k.
            if (string.contains(".0")) {
                return (int) temp + "k";
            } else {
                return String.format("%.1f", temp) + "k";
            }
        } else if (number >= 10000 && number <= 99999) {
            double temp = (number / 1000 / 10.0f) + 0.00001;
            String string = String.valueOf(temp);
            if (string.contains(".0")) {
                return (int) temp + "w";
            } else {
                return String.format("%.1f", temp) + "w";
            }
        }

        // From 100000 up the value is shown in whole units of 10000, so 123456 gives 12w.
        return number / 10000 + "w";
    }

    private void initPresenter() {
        presenter = new ProjectDetailLoveNoticePresenterImpl(this, this);
        presenter.handleIntent(getIntent());
    }

    private void initView() {
        setToolbarText("爱心贡献榜");
        recyclerView.getCustomRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new CardAdapter(this);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setAdapter(cardAdapter);
    }


    @Override
    public void addCard(BaseCard card) {
        cardAdapter.add(card, true);
    }

    @Override
    public void clearCards() {
        cardAdapter.clear();
    }

    @Override
    public void onRefresh() {
        presenter.loadRanking();
    }

    @Override
    public void onLoadMore() {
        // Ends the load-more indicator without fetching anything; only onRefresh calls the
        // presenter.
        stopRefresh();
    }

    @Override
    public void showLoveNotice(ProjectLoveNoticeBean projectLoveNoticeBean) {
        // With no own-rank data, the divider and the user's row are hidden and the ranking list is
        // left alone.
        if (projectLoveNoticeBean == null) {
            vLine.setVisibility(View.GONE);
            rlMe.setVisibility(View.GONE);
            return;
        }
        vLine.setVisibility(View.VISIBLE);
        rlMe.setVisibility(View.VISIBLE);
        tvNumber.setText(projectLoveNoticeBean.ranking);
        // The avatar is loaded only when a thumbnail URL exists and AppContext.isActivityFinishing
        // reports false. The banner drawable covers both loading and failure.
        if (!TextUtils.isEmpty(projectLoveNoticeBean.userInfo.avatarThumb)) {
            if (!AppContext.isActivityFinishing(ProjectDetailLoveNoticeActivity.this)) {
                GlideRequest<Drawable> request = GlideApp.with(this)
                        .load(projectLoveNoticeBean.userInfo.avatarThumb);
                request.placeholder(R.drawable.ic_banner_default);
                request.error(R.drawable.ic_banner_default);
                request.into(ivAvatar);
            }
        }
        // When lovePoint matches the setting_label_zero string, the badge is made INVISIBLE rather
        // than GONE, so it keeps its space in the row layout.
        if (getResources().getString(R.string.setting_label_zero).equals(projectLoveNoticeBean.lovePoint)) {
            rlNotice.setVisibility(View.INVISIBLE);
        } else {
            rlNotice.setVisibility(View.VISIBLE);
        }
        tvNoticeValue.setText(formatCount(projectLoveNoticeBean.lovePoint));
        tvMe.setVisibility(View.VISIBLE);
        tvName.setText(projectLoveNoticeBean.userInfo.nickname);
        tvDescription.setText("和" + projectLoveNoticeBean.friendCount + "人贡献爱心");
        tvValue.setText(projectLoveNoticeBean.score+"元");
    }

    @Override
    public void stopRefresh() {
        recyclerView.stopLoading();
    }

    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        recyclerView.setLoadMoreEnabled(loadMoreEnabled);
    }
}
