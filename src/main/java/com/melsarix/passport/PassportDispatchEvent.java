/*
 * Default dispatcher that sends both login and bind requests to LoginActivity. The screen's mode
 * is set through Intent extras. It reports never logged in and never bound, and both answers are
 * fixed.
 */
package com.melsarix.passport;

import android.content.Context;
import android.content.Intent;

import com.melsarix.passport.service.IPassportDispatch;

public class PassportDispatchEvent implements IPassportDispatch {
    public PassportDispatchEvent() {
    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void toLogin(Context context, String interceptorProtocol, String loginPhone) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The intercepted URL and the phone number are passed through as given, and either may be
        // null.
        intent.putExtra("intercepted_url", interceptorProtocol);
        intent.putExtra("login_phone", loginPhone);
        context.startActivity(intent);
    }

    @Override
    public boolean isBinded(String authType) {
        return false;
    }

    @Override
    public void toBind(Context context, String authType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("intercepted_url", authType);
        intent.putExtra("bind_phone_flag", "bindPhone");
        intent.putExtra("guest_user_name", "");
        intent.putExtra("key_guest_user_headimg", "");
        context.startActivity(intent);
    }
}
