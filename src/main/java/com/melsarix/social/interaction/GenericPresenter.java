/*
 * Presenter that only wraps a value of type H for subclasses. needLogin relies entirely on
 * Passport's logged-in flag, and onDestroy does nothing.
 */
package com.melsarix.social.interaction;

import com.melsarix.passport.Passport;

public class GenericPresenter<H> implements Presenter {

    protected H value;

    public GenericPresenter(H value) {
        this.value = value;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean needLogin() {
        return !Passport.instance.isLogined();
    }
}
