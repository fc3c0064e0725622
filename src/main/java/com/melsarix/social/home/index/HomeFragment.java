/*
 * Shows a home feed made of a vertical card list and a four-column menu grid, which the presenter
 * fills through the HomeIndexView callbacks. The menu item at position 3 animates the grid between
 * two heights. The province and city ids come from a JSON region list in HomeAddressStore, written
 * either from a device location (via Geocoder and RegionHelper) or as an unrestricted fallback.
 * loadSavedRegion copies those ids into fields that the tracking and refresh calls send. A Timer
 * calls presenter.onEventClick every minute while the fragment is visible, and finishLoading
 * writes the saved region into the broadcast card's address.
 */
package com.melsarix.social.home.index;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.HomeRecyclerView;
import com.melsarix.social.home.HomeSunChainCardView;
import com.melsarix.social.home.card.HomeBroadcastCard;
import com.melsarix.social.home.card.HomeMenuCard;
import com.melsarix.social.home.store.HomeAddressStore;
import com.melsarix.social.home.store.HomeAddressStoreImpl;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.HomeMenuProvider;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.GsonHelper;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.RegionHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@Deprecated
public class HomeFragment extends BaseFragment implements HomeIndexView {

    /**
     * Main card list; SwipeTargetListener lets it query and clear the header's search focus and
     * collapse the menu on scroll.
     */
    @BindView(R.id.optimize_home_swipetarget)
    HomeRecyclerView mSwipeTarget;
    /**
     * Menu grid whose height toggleMenu animates between 73 and 151 dp.
     */
    @BindView(R.id.mune_card)
    HomeRecyclerView muneCard;

    /**
     * Last navigation list passed to showNavigation; the menu adapter is refilled from it.
     */
    private List<BaseCard> cards = new ArrayList<>();
    /**
     * Created in onCreate; data requests and tracking calls go through it.
     */
    private LegacyHomeView presenter;
    /**
     * Inflated once and reused when the view is recreated, so onCreateView binds and
     * re-initialises the same view tree.
     */
    private View rootView;
    /**
     * Set by requestLocation; onDestroyView needs both this and the listener to stop pending
     * updates.
     */
    LocationManager locationManager;
    LocationListener locationListener;

    /**
     * Filled by loadSavedRegion from entries 0 and 1 of the saved list; they stay 0 until a list
     * of two or more entries is saved.
     */
    private int cityId, provinceId;

    private RegionHelper regionResolver;
    private HomeAddressStore regionStorage;

    /**
     * Null when no refresh is scheduled; stopRefreshTimer cancels and nulls it, and onResume uses
     * that null to decide whether to restart.
     */
    private Timer refreshTimer;

    private CardAdapter menuAdapter, cardAdapter;



    /**
     * Header card; also tracks the search box focus.
     */
    HomeSunChainCardView headerHelper;

    //tab -- start
    private final static int MENU_COLLAPS = 1;
    /**
     * The menu starts collapsed; toggleMenu flips between the two states.
     */
    private final static int MENU_EXPAND = 2;
    private int menuState = MENU_COLLAPS;
    /**
     * Holder of the menu item at position 3, captured on tap so its icon and title can be changed.
     */
    private HomeMenuProvider.MenuVH moreMenuHolder;
    /**
     * Set while a height animation runs; toggleMenu ignores calls until onAnimationEnd clears it.
     */
    private boolean animating = false;

    //tab -- end

    public class SwipeTargetListener implements HomeRecyclerView.SearchFocusListener {

        /**
         * Reports false before the header card has been created.
         */
        @Override
        public boolean isSearchFocused() {
            if (headerHelper != null) {
                return headerHelper.hasSearchFocus();
            }
            return false;
        }

        /**
         * An expanded menu collapses when the list scrolls up; a collapsed menu is left alone.
         */
        @Override
        public void onScrollUp() {
            // 如果记录上次可见item的边界值，就可以针对判断可见item的边界值来展开或收起tab了
            if (menuState == MENU_EXPAND) {
                toggleMenu();
            }
        }

        @Override
        public void onClearFocus() {
            headerHelper.clearSearchFocus();
        }
    }




    /**
     * Parses the saved JSON region list and copies the first entry's id to provinceId and the
     * second's to cityId. Empty text or fewer than two entries leave both ids unchanged. E.g. a
     * saved list [province id 11, city id 1101] gives provinceId 11 and cityId 1101.
     */
    private void loadSavedRegion() {
        String region = regionStorage.getSavedAddress();

        if (!TextUtils.isEmpty(region)) {
            List<RegionItemBean> list = GsonHelper.getInstance().getGson().fromJson(region, new TypeToken<ArrayList<RegionItemBean>>() {
            }.getType());
            if (list != null && list.size() >= 2) {
                provinceId = list.get(0).id;
                cityId = list.get(1).id;
            }
        }
    }

    /**
     * Prefers the network provider, then GPS. With neither enabled, or with neither location
     * permission granted, it saves the unrestricted region instead. A cached fix is resolved at
     * once; otherwise a listener waits for the first update, resolves it and unregisters itself.
     */
    private void requestLocation() {
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // 获取可用的 location 提供器(列表)
        List<String> providers = locationManager.getProviders(true);

        String locateMethod = null;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locateMethod = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locateMethod = LocationManager.GPS_PROVIDER;
        } else {
            setUnlimitedRegion();
        }

        // Only the no-provider branch leaves locateMethod null, and setUnlimitedRegion has already
        // run there.
        if (locateMethod == null) {
            return;
        }

        // Either fine or coarse permission is enough to continue.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            setUnlimitedRegion();
            return;
        }

        Location location = locationManager.getLastKnownLocation(locateMethod);
        // Recorded once a provider and permission are available, before any fix is known.
        regionStorage.markLocationSuccess();
        if (location != null) {
            resolveLocation(location);
        } else {
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    resolveLocation(location);
                    if (locationListener != null) {
                        locationManager.removeUpdates(locationListener);
                    }
                }

                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {

                }

                @Override
                public void onProviderEnabled(String s) {

                }

                @Override
                public void onProviderDisabled(String s) {

                }
            };
            // A minimum time of 0 ms and distance of 0 accept the very first update; the listener
            // then removes itself.
            locationManager.requestLocationUpdates(locateMethod, 0L, 0, locationListener);
        }
    }

    /**
     * Saves the same "不限" region twice, so readers that take entry 0 as province and entry 1 as
     * city still find two entries. It then calls finishLoading to update the broadcast card.
     */
    private void setUnlimitedRegion() {
        List<RegionItemBean> beans = new ArrayList();
        RegionItemBean regionItemBean = new RegionItemBean("不限");
        beans.add(regionItemBean);
        beans.add(regionItemBean);
        regionStorage.saveAddress(beans);
        finishLoading();
    }

    private void initPlaceholder() {
    }

    /**
     * Hands the header card to the presenter, which must already exist from onCreate.
     */
    private void initHeaderCard() {
        headerHelper = new HomeSunChainCardView(this.getContext());
        presenter.setHomeSection(headerHelper);
    }

    private void initRecyclerViews() {
        cardAdapter = new CardAdapter(getContext());
        // The card list's listener drives the refresh timer: a stop event cancels it, and a start
        // event re-reads the saved region and schedules it again.
        cardAdapter.setOnItemClickListener(new HomeFragmentListener() {

            @Override
            public void onItemOnclick(int index) {

            }

            @Override
            public void onStopRefresh() {
                stopRefreshTimer();
            }

            @Override
            public void onStartRefresh() {
                loadSavedRegion();
                startRefreshTimer();
            }
        });
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeTarget.setFocusEditTextListener(new SwipeTargetListener());
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setItemAnimator(new DefaultItemAnimator());
        mSwipeTarget.setAdapter(cardAdapter);

        // menu
        menuAdapter = new CardAdapter(getContext());

        // Four columns with both scroll directions disabled, so the grid only changes size through
        // animateMenuHeight.
        muneCard.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        muneCard.setItemAnimator(new DefaultItemAnimator());
        muneCard.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new HomeMenuClickListener() {
            @Override
            public void onItemOnclick(int index) {

            }

            @Override
            public void onMenuItemClick(HomeMenuProvider.MenuVH holder, int position) {
                // Position 3 is the expand/collapse item; any other HomeMenuCard opens its url
                // through PageRouter, and non-menu cards are ignored.
                BaseCard itemData = menuAdapter.getList().get(position);
                if (itemData instanceof HomeMenuCard) {
                    if (position == 3) {
                        moreMenuHolder = holder;
                        toggleMenu();
                    } else {
                        PageRouter.openUriString(getContext(), ((HomeMenuCard) itemData).url);
                    }
                }
            }
        });

    }
    //tab --start
    private synchronized void toggleMenu() {
        // The synchronized method and the animating flag keep a second toggle from starting while
        // a height animation runs.
        if (animating) return;
        animating = true;
        // Collapsing rotates the icon from 180 to 360 degrees, sets "更多" and shrinks the grid from
        // 151 to 73 dp; expanding does the reverse with "收起".
        if (menuState == MENU_EXPAND) {
            menuState = MENU_COLLAPS;
            if (moreMenuHolder != null) {//折叠

                ObjectAnimator
                        .ofFloat(moreMenuHolder.ivIcon, "rotation", 180, 360)
                        .setDuration(150)
                        .start();
                moreMenuHolder.tvTitle.setText("更多");


                //折叠高度
                animateMenuHeight(151, 73);

            }
        } else {
            menuState = MENU_EXPAND;
            if (moreMenuHolder != null) {//展开
                ObjectAnimator.ofFloat(moreMenuHolder.ivIcon, "rotation", 0, 180).setDuration(150).start();
                moreMenuHolder.tvTitle.setText("收起");


                //展开高度
                animateMenuHeight(73, 151);
            }
        }
    }

    /**
     * Animates the grid height in dp over 150 ms. Each frame's value is converted with dp2px and
     * written into the same LayoutParams, which is set again so the view re-lays out. E.g.
     * expanding steps from 73 up to 151, slowing toward the end.
     */
    private void animateMenuHeight(int from, int to) {
        final ViewGroup.LayoutParams layoutParams = muneCard.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(150);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end callback clears the flag, so the next toggle is accepted once the
                // animation has finished.
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer height = (Integer) valueAnimator.getAnimatedValue();
                layoutParams.height = DisplayUtils.dp2px(getContext(), height);
                muneCard.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    //tab --end


    @Override
    protected void lazyLoad() {
        // Reloads the ids from storage before tracking, so the event carries the saved city and
        // province.
        super.lazyLoad();
        loadSavedRegion();
        presenter.trackEvent("refresh", String.valueOf(cityId), String.valueOf(provinceId));
    }

    /**
     * cancel stops future runs and purge drops the cancelled tasks. Nulling the field lets
     * startRefreshTimer create a fresh Timer, since a cancelled Timer cannot take new tasks.
     */
    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
    }

    /**
     * Schedules a task with no delay and a 60 000 ms period. It runs on the Timer's own thread and
     * reads cityId and provinceId at each run.
     */
    public void startRefreshTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }

        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                presenter.onEventClick(String.valueOf(cityId), String.valueOf(provinceId));
            }
        }, 0, 60 * 1000);
    }


    @Override
    public void showNavigation(List<BaseCard> navigations) {
        cards = navigations;
        menuAdapter.clear();
        menuAdapter.addAll(cards);
    }

    @Override
    public CardAdapter getAdapter() {
        return cardAdapter;
    }

    @Override
    public void netErrorReload() {
        presenter.trackEvent("refresh", String.valueOf(cityId), String.valueOf(provinceId));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            requestLocation();
        } else {
            setUnlimitedRegion();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates the presenter, region store and region resolver before onCreateView, which needs
        // the presenter; location handling later uses the other two.
        super.onCreate(savedInstanceState);
        presenter = new HomeIndexPresenterImpl(getContext(), this);
        regionStorage = new HomeAddressStoreImpl(getContext());
        regionResolver = new RegionHelper(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view survives view recreation, but views are bound and adapters rebuilt on
        // every call.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_home_list, container, false);
        }

        ButterKnife.bind(this, rootView);
        initRecyclerViews();
        initPlaceholder();
        initHeaderCard();
        return rootView;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops pending location updates and releases the region resolver; the cached rootView is
        // kept.
        super.onDestroyView();
        if (locationListener != null && locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        if (regionResolver != null) {
            regionResolver.release();
        }
    }

    @Override
    public void onPause() {
        // Stops the per-minute refresh while paused; onResume restarts it only if the fragment is
        // also visible to the user.
        super.onPause();
        stopRefreshTimer();
        headerHelper.clearSearchFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && refreshTimer == null) {
            startRefreshTimer();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility changes start or stop the refresh whatever the lifecycle state is.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            stopRefreshTimer();
        } else {
            startRefreshTimer();
        }
    }

    @Override
    public void finishLoading() {
        String region = regionStorage.getSavedAddress();
        if (TextUtils.isEmpty(region)) {
            return;
        }
        if (cardAdapter.getList() == null || cardAdapter.getList().isEmpty()) {
            return;
        }

        region = regionStorage.getSavedAddress();
        if (!TextUtils.isEmpty(region)) {
            List<RegionItemBean> list = GsonHelper.getInstance().getGson().fromJson(region, new TypeToken<ArrayList<RegionItemBean>>() {
            }.getType());
            HomeBroadcastCard card = (HomeBroadcastCard)
                    cardAdapter.findBaseCardIndexByClazz(HomeBroadcastCard.class);
            if (list != null && !list.isEmpty()) {
                if (card != null && card.provinceId == 0 && card.cityId == 0) {
                    StringBuilder sb = new StringBuilder();
                    // A first entry with id 0 shows "全国" and leaves the card's ids at 0. Otherwise
                    // the names are joined and the ids copied: entries [P id 11, C id 1101] give
                    // address "PC", provinceId 11 and cityId 1101.
                    if (list.size() > 0 && list.get(0).id == 0) {
                        sb.append("全国");
                    } else {
                        if (list.size() > 0) {
                            sb.append(list.get(0).name);
                            card.provinceId = list.get(0).id;
                        }
                        if (list.size() > 1) {
                            sb.append(list.get(1).name);
                            card.cityId = list.get(1).id;
                        }
                    }
                    card.address = sb.toString();
                    // Rebinds only the changed row, found by the card's position in the adapter
                    // data.
                    cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(card));
                }
            }
        }
    }

    @Override
    public void appendCards(List<BaseCard> appendCards) {
        cardAdapter.addAll(appendCards);
    }

    @Override
    public void showCards(List<BaseCard> newCards) {
        // Clears first, so newCards replaces the whole list rather than adding to it.
        cardAdapter.clear();
        cardAdapter.addAll(newCards, true);
    }

    /**
     * Reverse-geocodes the fix to a single address. An IO failure, no result, or a missing admin
     * area or locality saves the unrestricted region instead. Otherwise both names are matched to
     * region beans, stored, reloaded into the id fields and sent to presenter.onEventClick.
     */
    private void resolveLocation(Location location) {
        Geocoder gc = new Geocoder(getContext(), Locale.getDefault());
        List<Address> locationList = null;
        try {
            locationList = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            setUnlimitedRegion();
            return;
        }
        if (locationList == null || locationList.size() == 0) {
            setUnlimitedRegion();
            return;
        }
        Address locationAddress = locationList.get(0);
        if (locationAddress == null || TextUtils.isEmpty(locationAddress.getAdminArea())
                || TextUtils.isEmpty(locationAddress.getLocality())) {
            setUnlimitedRegion();
            return;
        }

        RegionItemBean city = regionResolver
                .findRegionByName(locationAddress.getLocality(), 0);
        RegionItemBean province = regionResolver
                .findRegionByName(locationAddress.getAdminArea(), 1);
        List<RegionItemBean> regionAddresses = new ArrayList<>();
        // Order matters: loadSavedRegion and finishLoading read index 0 as province and index 1 as
        // city.
        regionAddresses.add(province);
        regionAddresses.add(city);
        regionStorage.saveAddress(regionAddresses);
        loadSavedRegion();
        presenter.onEventClick(String.valueOf(cityId), String.valueOf(provinceId));
    }

    /**
     * Adds refresh start and stop callbacks to the adapter's item click listener;
     * initRecyclerViews wires them to the refresh timer.
     */
    public interface HomeFragmentListener extends CardAdapter.OnItemClickListener {
        void onStopRefresh();

        void onStartRefresh();
    }
}
