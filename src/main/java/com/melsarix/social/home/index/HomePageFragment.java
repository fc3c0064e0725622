/*
 * Home page fragment that shows a refreshable card list. It hands loading and sharing to a
 * HomePresenterImpl, which reports back through the HomeView methods. onCreate builds the
 * presenter and loads the stored user. onCreateView binds the recycler view and creates the
 * CardAdapter, so showCards needs onCreateView to have run. Pull-to-refresh, lazyLoad,
 * network-error retry, onResume and becoming visible all request a reload, and each reload
 * replaces the whole list. Between onStart and onStop the fragment is registered on EventBus and
 * answers an AppHomeProjectItemCard event with a share dialog.
 */
package com.melsarix.social.home.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.home.card.item.AppHomeProjectItemCard;
import com.melsarix.social.home.index.tab.HomeTabFragment;
import com.melsarix.social.project.detail.sale.NewShareDialogFragment;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.DialogUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 首页 Fragment
 */

public class HomePageFragment extends BaseFragment implements HomeView, OnRefreshListener {
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    /**
     * A new adapter is created on every onCreateView, so the list stays empty until the next load
     * fills it.
     */
    private CardAdapter mAdapter;
    private HomePresenter mPresenter;
    private View mRootView;

    private void initRecyclerView() {
        mAdapter = new CardAdapter(getActivity());
        mQscSwapRecyclerView.setAdapter(mAdapter);
        mQscSwapRecyclerView.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, because the home data loads in one piece with no
        // paging.
        mQscSwapRecyclerView.setLoadMoreEnabled(false);
    }

    public static HomePageFragment newInstance() {
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        onRefresh();
    }

    @Override
    public void hideAnimation() {
        super.hideAnimation();
    }

    @Override
    public void showEmptyState() {
        // Only a HomeTabFragment parent can show the fallback page. Under any other parent an
        // empty result shows nothing extra.
        if (getParentFragment() instanceof HomeTabFragment) {
            ((HomeTabFragment) getParentFragment()).showIllnessPage();
        }
    }

    @Override
    public void netError(int errorCode) {
        super.netError(errorCode);
    }

    @Override
    public void netErrorReload() {
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists only from here on, and setUserVisibleHint checks for it before
        // refreshing.
        mPresenter = new HomePresenterImpl(getContext(), this);
        mPresenter.loadUser();
        // The page id for this class name goes to the presenter, which puts it into the share urls
        // built by share().
        int shareSource = PageIdMapper.getInstance().getPageId(HomePageFragment.class.getName(), false);
        mPresenter.setShareSource(shareSource);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused when the view is recreated. Binding and
        // adapter setup still run each time, so the field and the adapter point at current
        // objects.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        }
        ButterKnife.bind(this, mRootView);
        initRecyclerView();
        StatisticsManager.getInstance().onEvent("WA_AA_pndb");
        return mRootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down first, then any loading dialog left over from a share is
        // dismissed.
        mPresenter.onDestroy();
        DialogUtil.dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * While registered, EventBus calls this on the main thread for every posted
     * AppHomeProjectItemCard. The share index the user picks is sent to the presenter together
     * with that card.
     */
    public void onEventMainThread(final AppHomeProjectItemCard card) {
        NewShareDialogFragment newShareDialogFragment = NewShareDialogFragment.newInstance();
        newShareDialogFragment.setOtherHidden(true);
        newShareDialogFragment.setShareClickListener(new NewShareDialogFragment.OnShareIndexListener() {
            @Override
            public void onClickIndex(int index) {
                mPresenter.share(index, card);
            }
        });
        newShareDialogFragment.show(getChildFragmentManager(), "NewShareDialogFragment");
        StatisticsManager.getInstance().trackFileEvent("App_WA_MiddleTab_share_pop", null, "PopupTrack");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadHomeData("refresh");
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.trackEvent("AppPageView", "APP_WA_MyProject", null, AbTestUtil.isGroupB());
        // Every resume reloads the list on top of the loads from lazyLoad and visibility changes,
        // so one appearance can start more than one request.
        mPresenter.loadHomeData("refresh");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration covers only onStart to onStop, so share events posted while the fragment is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mPresenter is null before onCreate. A pager can set the hint earlier than that, and then
        // no refresh is made.
        if (isVisibleToUser && mPresenter != null) {
            onRefresh();
        }
    }

    @Override
    public void showCards(List<BaseCard> baseCards) {
        // The list is replaced as a whole, not diffed.
        mAdapter.clear();
        mAdapter.addAll(baseCards);
    }

    @Override
    public void stopRefresh() {
        mQscSwapRecyclerView.stopRefreshing();
    }

}
