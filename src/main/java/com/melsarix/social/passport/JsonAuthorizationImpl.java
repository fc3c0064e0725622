/*
 * Decides whether a JSON response counts as authorized for the passport interceptor. A response
 * whose code field is 10, 11 or 16 is not authorized; any other code, or no code field, is.
 */
package com.melsarix.social.passport;

import com.melsarix.passport.service.QSCAuthInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonAuthorizationImpl implements QSCAuthInterceptor.JSONAuthorization {

    @Override
    public boolean isAuthorized(JSONObject jsonObject) throws JSONException {
        // code 为 10、11、16 时视为未认证
        if (jsonObject.has("code")) {
            // getInt throws JSONException when the code value cannot be read as an int.
            int code = jsonObject.getInt("code");
            return !(code == 10 || code == 11 || code == 16);
        }
        return true;
    }
}
