/*
 * Shows the newer user center card list, driven by a UserCenterPresenter that delivers cards
 * through showCards and ends the pull-to-refresh spinner through onDataLoaded. onCreate registers
 * for EventBus and builds the presenter, which starts a load at once and then receives the page
 * id. Resume, lazy load, pull, network retry and a logged-in InterceptedUrlEvent all reload
 * through loadData, while onPause and onResume bracket loading with pauseLoad and resumeLoad.
 * Tapping the header card while logged out opens login instead of navigating. Other events refresh
 * cards or user info, or pass a phone number to the presenter.
 */
package com.melsarix.social.userCenter;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.UserCenterHeadInfoCard;
import com.melsarix.social.bean.card.UserCenterItemCard;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.passport.InterceptedUrlEvent;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.userCenter.bean.PhoneNumberEvent;
import com.melsarix.social.userCenter.bean.RefreshCardEvent;
import com.melsarix.social.userCenter.bean.RefreshUserInfoEvent;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;

import app.template.router.TemplateFragmentFactory;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UserCenterNewFragment extends BaseFragment implements UserCenterView, OnRefreshListener, TemplateFragmentFactory {

    private CardAdapter adapter;
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;
    private UserCenterPresenter presenter;

    private void initPresenter() {
        if (presenter == null) {
            presenter = new UserCenterNewPresenterImpl(getContext(), this);
            // Loading starts before restoreState receives the page id, so the first request is
            // issued before that state is set.
            presenter.loadData();
            // The page id comes from the class name and the login state at creation; a later login
            // does not change it here.
            int page = PageIdMapper.getInstance().getPageId(UserCenterNewFragment.class.getName(), Passport.instance.isLogined());
            presenter.restoreState(page);
        }
    }

    private void initView() {
        mQscSwapRecyclerView.setBackgroundColor(getResources().getColor(R.color.common_tip_bg));
        adapter = new CardAdapter(getActivity());
        mQscSwapRecyclerView.setAdapter(adapter);
        mQscSwapRecyclerView.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard card = adapter.getItem(position);
                // A header card tapped while logged out records a login-button click and opens
                // login, ending the click; when logged in, the header card goes on to the uri
                // route like any other card.
                if (card != null && card instanceof UserCenterHeadInfoCard) {
                    if (!Passport.instance.isLogined()) {
                        EventTracker.trackEvent("FileClick", "Button_tolog", "APP_WA_myself", false);
                        Passport.instance.toLogin(UserCenterNewFragment.this.getActivity(), null, null);
                        return;
                    }
                }

                if (card == null || TextUtils.isEmpty(card.uri)) {
                    return;
                }

                // Example: a card carrying the own-page url opens it with uuid from the presenter
                // and type=own appended; other uris open as they are.
                if (ApiUrls.HomeUrls.ownUrl.equals(card.uri)) {
                    Uri uri = Uri.parse(card.uri)
                            .buildUpon()
                            .appendQueryParameter("uuid", presenter.getUuid())
                            .appendQueryParameter("type", "own")
                            .build();
                    PageRouter.openUri(getActivity(), uri);
                    return;
                }
                if (card instanceof UserCenterItemCard) {
                    String title = ((UserCenterItemCard) card).title;
                    // Both titles break with no action, falling through to the plain route; a null
                    // title is treated as empty.
                    switch (title == null ? "" : title) {
                        case "轻松互助":
                            break;
                        case "轻松e保":
                            break;
                    }
                }
                Uri uri = Uri.parse(card.uri);
                PageRouter.openUri(getActivity(), uri);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    @Override
    public void showCards(List<BaseCard> data) {
        // Clearing first makes each delivery replace the list rather than append to it.
        adapter.clear();
        adapter.addAll(data);
        StatisticsManager.getInstance().onEvent("WA_AA_pnpc");
    }


    @Override
    public void netErrorReload() {
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered until onDestroy, so the onEvent handlers can reach the presenter even when no
        // view exists.
        EventBus.getDefault().register(this);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_common_qsc_no_footer_recyclerview_red, container, false);
        ButterKnife.bind(this, view);
        // 个人中心
        StatisticsManager.getInstance().onEvent("WA_AA_pn_personalcenter");
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is non-null here because onCreate builds it; it is shut down before events
        // stop.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onEvent(InterceptedUrlEvent event) {
        // Reloads only while attached and logged in.
        if (isAdded() && Passport.instance.isLogined()) {
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("+++++++ UserCenterNewFragment onPause +++++");
        // pauseLoad is skipped if the presenter was never built.
        if (presenter != null) {
            presenter.pauseLoad();
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is resumed before a fresh loadData, so each return to the page reloads after the
        // pause from onPause.
        presenter.resumeLoad();
        presenter.loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Records a page view each time the fragment becomes visible.
            EventTracker.trackEvent("AppPageView", "APP_WA_myself", null, true);
        }
    }

    @Override
    public void onDataLoaded() {
        mQscSwapRecyclerView.stopRefreshing();
    }

    public void onEvent(RefreshCardEvent event) {
        // Each event handler forwards to one presenter method; this one refreshes only the card
        // data.
        presenter.refreshCardData();
    }

    @Override
    public Fragment createFragment(boolean fromWrapper, String source) {
        // Both arguments are ignored; each call returns a new instance.
        return new UserCenterNewFragment();
    }

    public void onEvent(RefreshUserInfoEvent event) {
        presenter.refreshUserInfo();
    }

    public void onEvent(PhoneNumberEvent event) {
        presenter.setPhoneNumber(event.phoneNumber);
        Logger.info("setPhoneNumber UserCenterFragment onEvent =" + event.phoneNumber);
    }
}
