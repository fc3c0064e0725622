/*
 * Decides which page the home tab shows and when to reload it. refresh is throttled to 500 ms. The
 * default-home flag, a logged-out user or version flag "B" select the illness page. Otherwise the
 * home page is shown only when pendingRefresh is set or the access token has changed.
 */
package com.melsarix.social.home.index.tab;

import android.content.Context;

import com.melsarix.passport.Passport;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.ui.Application;

public class HomeTabPresenterImpl extends BasePresenter implements HomeTabPresenter {
    private HomeTabNavigator navigator;
    private long lastRefreshTime = 0;
    String lastAccessToken;
    boolean pendingRefresh = false;

    public HomeTabPresenterImpl(Context context, HomeTabNavigator navigator) {
        super(context);
        this.navigator = navigator;
    }

    @Override
    public void refresh() {
        long now = System.currentTimeMillis();
        // For example, calls at 1000 ms and 1300 ms: the second returns early, and a call at 1600
        // ms proceeds.
        if (now - lastRefreshTime < 500) {
            //防重复调用
            return;
        }

        lastRefreshTime = now;

        if (Application.showDefaultHome || !Passport.instance.isLogined() ||
                "B".equals(Application.checkVersionNewOrOld)) {
            navigator.showIllnessPage();
            // Set so that the next refresh taking the logged-in branch reloads the home page, even
            // if the token is unchanged.
            pendingRefresh = true;
        } else {

            //accessToken 变化时记下来并刷新
            if (!Passport.instance.get().accessToken.equals(lastAccessToken)) {
                lastAccessToken = Passport.instance.get().accessToken;
                pendingRefresh = true;
            }

            if (pendingRefresh) {
                pendingRefresh = false;
                navigator.showHomePage();
            }
        }
    }

    @Override
    public void markPendingRefresh() {
        pendingRefresh = true;
    }
}
