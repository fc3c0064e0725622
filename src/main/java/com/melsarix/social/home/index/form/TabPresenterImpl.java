/*
 * Chooses which home tab to show, ignores calls within 500 ms of the last accepted one, and
 * re-shows the mine tab only when the access token changed or markDirty was called.
 */
package com.melsarix.social.home.index.form;

import android.content.Context;

import com.melsarix.passport.Passport;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.ui.Application;

public class TabPresenterImpl extends BaseInteraction implements TabPresenter {
    private TabView view;
    private long lastRequestTime = 0;
    String lastToken;
    boolean tokenChanged = false;

    public TabPresenterImpl(Context context, TabView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void refresh() {
        long cur = System.currentTimeMillis();
        // Throttle: with calls at 1000 and 1300 ms the second is dropped; one at 1600 ms is
        // accepted.
        if (cur - lastRequestTime < 500) {
            return;
        }
        lastRequestTime = cur;

        // The mine tab needs a non-release build and a login; every other case shows the illness
        // tab on each accepted call.
        if (!Application.isReleaseBuild && Passport.instance.isLogined()) {
            String token = Passport.instance.get().accessToken;
            // The first logged-in call always counts as a change, since lastToken starts null.
            if (!token.equals(lastToken)) {
                lastToken = token;
                tokenChanged = true;
            }
            if (tokenChanged) {
                tokenChanged = false;
                view.showMineTab();
            }
        } else {
            view.showIllnessTab();
        }
    }

    @Override
    public void markDirty() {
        tokenChanged = true;
    }
}
