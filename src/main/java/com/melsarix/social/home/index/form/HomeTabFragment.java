/*
 * Hosts one child fragment in R.id.container and swaps between HomeIndexFragment and
 * HomePageFragment as TabPresenterImpl decides through the TabView callbacks. The presenter is
 * asked to refresh whenever the fragment becomes visible or a login happens while it is shown, and
 * a PlaceholderBeanD event marks it dirty so the next refresh re-shows the mine tab. Each tab
 * callback also posts a StringQuad of a title, two image URLs and "local@main" on EventBus.
 */
package com.melsarix.social.home.index.form;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.modulation.sdk.export.registry.FragmentFactory;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.support.HomeTabRefreshEvent;
import com.melsarix.social.passport.LoginEvent;
import com.melsarix.social.home.bean.tuple.StringQuad;
import com.melsarix.social.home.index.HomePageFragment;
import com.melsarix.social.ui.fragment.BaseFragment;

import de.greenrobot.event.EventBus;

public class HomeTabFragment extends BaseFragment implements FragmentFactory, TabView {
    TabPresenter presenter;
    BaseFragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before registering, since the event handlers call it.
        presenter = new TabPresenterImpl(getContext(), this);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_tab, container, false);
    }


    @Override
    public void showIllnessTab() {
        // Swaps only when the index page isn't already shown; the StringQuad below is posted every
        // time regardless.
        if (currentFragment == null || !(currentFragment instanceof HomeIndexFragment)) {
            BaseFragment fragment = HomeIndexFragment.newInstance();
            showFragment(fragment);
        }
        EventBus.getDefault().post(new StringQuad("大病筹款",
                "https://media.example/template/app/test/picture/2020/01/e5b921a06c1.png",
                "https://media.example/template/app/test/picture/2020/01/e5b921a9bf9.png",
                "local@main"));
    }

    @Override
    public void showMineTab() {
        if (currentFragment == null || !(currentFragment instanceof HomePageFragment)) {
            BaseFragment fragment = HomePageFragment.newInstance();
            showFragment(fragment);
        } else if (currentFragment instanceof HomePageFragment) {
            // Already on the mine page: reload it instead of replacing it.
            HomePageFragment fragment = (HomePageFragment) currentFragment;
            fragment.onRefresh();
        }
        EventBus.getDefault().post(new StringQuad("我的筹款",
                "https://media.example/template/app/test/picture/2020/01/e5c1f4fe154.png",
                "https://media.example/template/app/test/picture/2020/01/e5b9291a0cf.png",
                "local@main"));
    }

    private void showFragment(BaseFragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        // A child with the same class-name tag is already attached, so nothing is replaced and
        // currentFragment keeps its value.
        if (fm.findFragmentByTag(fragment.getClass().getSimpleName()) != null) {
            return;
        }
        // commitNow applies the swap at once, so the tag check above sees it on the next call;
        // allowing state loss lets it run even after state has been saved.
        fm.beginTransaction().replace(R.id.container, fragment, fragment.getClass().getSimpleName()).commitNowAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden; refresh only when it is visible.
        if (!isHidden()) {
            presenter.refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(HomeTabRefreshEvent event) {
        // Only marks the presenter dirty; the mine tab is re-shown on the next refresh that isn't
        // throttled. Delivery is cancelled so subscribers after this one don't receive the event.
        presenter.markDirty();
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    public Fragment createFragment(boolean anonymous, String url) {
        // Returns a new instance; anonymous and url are not used.
        return new HomeTabFragment();
    }

    public void onEvent(LoginEvent event) {
        // Refresh only while visible and logged in; a logout event changes nothing here.
        if(isHidden())
            return;
        if (Passport.instance.isLogined()) {
            if (isHidden()) {
                return;
            }
            presenter.refresh();
        }
    }
}
