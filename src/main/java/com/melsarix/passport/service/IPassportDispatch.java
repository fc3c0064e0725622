/*
 * Declares login and bind state checks, plus entry points into login or bind flows.
 */
package com.melsarix.passport.service;

import android.content.Context;

public interface IPassportDispatch {
    boolean isLogined();

    boolean isBinded(String action);

    void toLogin(Context context, String action, String data);

    void toBind(Context context, String action);
}
