/*
 * Shows the user center as a pull-to-refresh card list filled by a presenter, which calls back
 * showCards to replace the cards and onDataLoaded to stop the spinner. The presenter is built once
 * in onCreate, before any view exists. Every load path goes through its onLoad: resume, lazy load,
 * the pull gesture, network-error retry, and an InterceptedUrlEvent while logged in. An item click
 * first records a tracking event for item cards that carry one, then opens the card's uri, adding
 * uuid and type=own when the uri equals the own-page url.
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
import com.melsarix.social.bean.card.UserCenterItemCard;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.passport.InterceptedUrlEvent;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import app.template.router.TemplateFragmentFactory;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UserCenterFragment extends BaseFragment implements UserCenterView, OnRefreshListener, TemplateFragmentFactory {

    private CardAdapter adapter;
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;
    private UserCenterPresenter2 presenter;

    private void initPresenter() {
        if (presenter == null) {
            presenter = new UserCenterPresenterImpl(getContext(), this);
            // The page id depends on the login state at creation time, so a later login does not
            // change the user type set here.
            int page = PageIdMapper.getInstance().getPageId(UserCenterFragment.class.getName(),Passport.instance.isLogined());
            presenter.setUserType(page);
        }
    }

    private void initView() {
        adapter = new CardAdapter(getActivity());
        mQscSwapRecyclerView.setAdapter(adapter);
        mQscSwapRecyclerView.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                // Tracking runs before the null and uri checks, so an item card with an empty uri
                // is still tracked; instanceof is false for null, so a missing card skips
                // tracking.
                BaseCard card = adapter.getItem(position);
                if (card instanceof UserCenterItemCard) {
                    UserCenterItemCard itemCard = (UserCenterItemCard) card;
                    if (itemCard.clickEvent != null)
                        EventTracker.trackEventWithInfo("FileClick", itemCard.clickEvent.fileName, itemCard.clickEvent.fileValue, itemCard.clickEvent.extraInfo);
                }
                if (card == null || TextUtils.isEmpty(card.uri)) {
                    return;
                }
                // Example: a card whose uri equals ownUrl opens that url with uuid set to the
                // presenter's user id and type=own appended as query parameters; any other uri
                // opens unchanged.
                if (ApiUrls.HomeUrls.ownUrl.equals(card.uri)) {
                    Uri uri = Uri.parse(card.uri)
                            .buildUpon()
                            .appendQueryParameter("uuid", presenter.getUserId())
                            .appendQueryParameter("type", "own")
                            .build();
                    PageRouter.openUri(getActivity(), uri);
                    return;
                }
                if (card instanceof UserCenterItemCard) {
                    String title = ((UserCenterItemCard) card).title;
                    // Both known titles break with no action, so these cards fall through to the
                    // plain uri route below; a null title matches no case.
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
        // Clearing before adding makes each delivery replace the list rather than stack duplicate
        // cards; the analytics event fires on every delivery.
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
        // Registration lasts until onDestroy, so onEvent can fire while no view exists; in that
        // case it only asks the presenter to load.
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
        // stop arriving.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onEvent(InterceptedUrlEvent event) {
        // isAdded limits the refresh to times the fragment is attached, and a logged-out user gets
        // no reload.
        if (isAdded() && Passport.instance.isLogined()) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        presenter.onLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads, so returning to this page brings fresh cards.
        presenter.onLoad();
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
            // A page view is recorded each time the fragment becomes visible to the user, not once
            // per creation.
            StatisticsManager.getInstance().trackFileEvent("APP_WA_myself", null, "AppPageView");
        }
    }

    @Override
    public void onDataLoaded() {
        mQscSwapRecyclerView.stopRefreshing();
    }

    @Override
    public Fragment createFragment(boolean fromWrapper, String source) {
        // Both arguments are ignored; each call returns a new instance.
        return new UserCenterFragment();
    }
}
