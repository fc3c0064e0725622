/*
 * Hosts one of two child pages in R.id.container: the home page or the illness default page.
 * HomeTabPresenterImpl picks the page through the HomeTabNavigator callbacks. Resume, becoming
 * visible and an intercepted URL while logged in all lead to presenter.refresh, which decides what
 * to show. Each page switch also posts an InfoBean2 on EventBus with a title and with icon and
 * page image URLs chosen by the A/B group. onCreate builds the presenter and registers with
 * EventBus, and onDestroy unregisters.
 */
package com.melsarix.social.home.index.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.template.router.TemplateFragmentFactory;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.support.HomeTabRefreshEvent;
import com.melsarix.social.home.bean.info.InfoBean2;
import com.melsarix.social.home.index.HomePageFragment;
import com.melsarix.social.passport.InterceptedUrlEvent;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.SharedPrefsUtil;

import de.greenrobot.event.EventBus;

public class HomeTabFragment extends BaseFragment implements HomeTabNavigator, TemplateFragmentFactory {
    HomeTabPresenter presenter;
    BaseFragment currentFragment;

    /**
     * Child fragments are tagged with their simple class name. If a fragment with that tag already
     * exists, nothing is replaced and currentFragment stays as it was. commitNowAllowingStateLoss
     * makes the swap synchronous and lets it run even after the state has been saved.
     */
    private void showFragment(BaseFragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        Fragment old = fm.findFragmentByTag(fragment.getClass().getSimpleName());
        if (old == null) {
            fm.beginTransaction().
                    replace(R.id.container, fragment, fragment.getClass().getSimpleName()).
                    commitNowAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    @Override
    public void showHomePage() {
        // If the home page is already current, its content is reloaded with onRefresh instead of a
        // new instance replacing it.
        if (currentFragment == null ||
                !(currentFragment instanceof HomePageFragment)) {
            showFragment(HomePageFragment.newInstance());
        } else {

            if (currentFragment instanceof HomePageFragment) {
                ((HomePageFragment) currentFragment).onRefresh();
            }

        }

        String iconUrl;
        String pageUrl;
        // Group B gets the master images, and every other group gets the test ones.
        if (AbTestUtil.isGroupB()) {
            iconUrl = "https://images.example/template/app/master/picture/2020/11/e98b3edecd0.png";
            pageUrl = "https://images.example/template/app/master/picture/2020/11/e98b3ed0e86.png";
        } else {
            iconUrl = "https://images.example/template/app/test/picture/2020/01/e5c1f4fe154.png";
            pageUrl = "https://images.example/template/app/test/picture/2020/01/e5b9291a0cf.png";

        }
        // Tells EventBus subscribers the title and images for the page that is now current.
        EventBus.getDefault().post(new InfoBean2("我的筹款",iconUrl, pageUrl,"local@main"));
    }

    @Override
    public void showIllnessPage() {
        // Unlike showHomePage, an illness page that is already current is not refreshed.
        if (currentFragment == null ||
                !(currentFragment instanceof HomeTabDefaultFragment)) {
            showFragment(HomeTabDefaultFragment.newInstance());
        }

        String iconUrl;
        String pageUrl;
        if (AbTestUtil.isGroupB()) {
            iconUrl = "https://images.example/template/app/master/picture/2020/11/e98b3f212fb.png";
            pageUrl = "https://images.example/template/app/master/picture/2020/11/e98b3f15af2.png";
        } else {
            iconUrl = "https://images.example/template/app/test/picture/2020/01/e5b921a06c1.png";
            pageUrl = "https://images.example/template/app/test/picture/2020/01/e5b921a9bf9.png";

        }
        EventBus.getDefault().post(new InfoBean2("大病筹款",iconUrl, pageUrl, "local@main"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before registering, so events delivered right away can already
        // reach it.
        presenter = new HomeTabPresenterImpl(getContext(), this);
        EventBus.getDefault().register(this);

        // A missing stored value defaults to "B". HomeTabPresenterImpl.refresh reads this static,
        // and "B" sends the tab to the illness page.
        String sshare_data = SharedPrefsUtil.getString("share_data", getActivity(), "check_version_new_or_old", "B");
        Application.checkVersionNewOrOld = sshare_data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_tab, container, false);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(HomeTabRefreshEvent event) {
        //下次 refresh 时不比较 token，直接刷新首页
        presenter.markPendingRefresh();
        // cancelEventDelivery stops later subscribers from receiving this post. EventBus allows
        // this only from a handler running on the posting thread, which a plain onEvent is.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible it refreshes. The presenter's 500 ms throttle absorbs
        // this call when it closely follows onResume.
        if (!hidden) {
            presenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab does not refresh on resume. onHiddenChanged handles that once it is shown.
        if (!isHidden()) {

            presenter.refresh();
        }
    }

    /**
     * After a URL is intercepted, the tab refreshes only when it is visible and the user is logged
     * in.
     */
    public void onEvent(final InterceptedUrlEvent event) {
        if (isHidden()) {
            return;
        }

        if (!Passport.instance.isLogined()) {
            //不是登录态
            return;
        }

        if (isHidden()) {
            return;
        }

        presenter.refresh();
    }

    @Override
    public Fragment createFragment(boolean hasTab, String scene) {
        return new HomeTabFragment();
    }
}
