/*
 * Generic base that holds a target object and treats login as needed whenever Passport reports no
 * logged-in user; its release does nothing.
 */
package com.melsarix.social.interaction;

import com.melsarix.passport.Passport;

/**
 * 基础,带登录属性
 */
public class LoginInteraction<H> implements Interaction {

    protected H target;

    public LoginInteraction(H target) {
        this.target = target;
    }

    @Override
    public boolean needLogin() {
        return !Passport.instance.isLogined();
    }

    @Override
    public void release() {

    }
}
