/*
 * Tells the passport interceptor whether a JSON response counts as authorized: a top-level "code"
 * of 10, 11 or 16 means not authorized, and any other code, or no code at all, means authorized.
 */
package com.melsarix.social.passport;

import com.melsarix.passport.service.QSCAuthInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthCodeChecker implements QSCAuthInterceptor.JSONAuthorization {

    @Override
    public boolean isAuthorized(JSONObject json) throws JSONException {
        if (json.has("code")) {
            // getInt throws JSONException when "code" can't be read as an int, and isAuthorized
            // passes that exception on.
            int code = json.getInt("code");
            if (code == 10 || code == 11 || code == 16) {
                return false;
            }
        }
        return true;
    }
}
