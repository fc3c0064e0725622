/*
 * Inspects each HTTP 200 response body as JSON and rewrites it when the app-level code reports an
 * error. It reads code and msg, or errcode and errmsg as a fallback, copies the message into
 * error, and for codes 10 and 11 ends the session and opens login. Other responses pass through,
 * and on any failure the response is returned with the body it had already read restored.
 */
package com.melsarix.social.engine;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsarix.passport.Passport;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.GsonHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Response拦截器
 */
public class ResponseUnwrapInterceptor implements Interceptor {

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String bodyString = null;

        try {
            GsonHelper utils = GsonHelper.getInstance();
            Gson gson = utils.getGson();

            // Only HTTP 200 bodies are read; other statuses return untouched, and a body that
            // parses to null is rebuilt from the read string below.
            if (response.code() == 200) {
                bodyString = response.body().string();
                JsonObject dataObject = gson.fromJson(bodyString, JsonObject.class);
                if (dataObject != null) {
                    int code = utils.getInt(dataObject, "code");
                    String msg = utils.getString(dataObject, "msg");
                    // A code of -9999999 switches to the errcode and errmsg fields; if errcode is
                    // also -9999999 the body is passed on as a success.
                    if (code == -9999999) {
                        code = utils.getInt(dataObject, "errcode");
                        msg = utils.getString(dataObject, "errmsg");
                    }
                    if (code != 0 && code != -9999999) {
                        Response.Builder builder = response.newBuilder();
                        // Only codes up to 100000 have error replaced by the message; code 100001,
                        // for example, keeps the server's own error value.
                        if (code <= 100000) {
                            dataObject.remove("error");
                            dataObject.addProperty("error", msg);
                        }
                        // Codes 10 and 11 end the session at once and replace errmsg with a fixed
                        // notice, while the rewritten body still reaches the caller.
                        if (code == 10 || code == 11) {
                            Passport.instance.onLogout();
                            Passport.instance.toLogin(Application.getAppContext(), null);
                            dataObject.remove("errmsg");
                            dataObject.addProperty("errmsg", "您的账号已经在其它地方登录，请重新登录，稍后自动跳转");
                        }
                        // The new body is built with a null media type; the status code and
                        // headers are kept from the original response.
                        builder.body(ResponseBody.create(null, dataObject.toString()));
                        return builder.build();
                    }
                }
                // the body was consumed above, so it is rebuilt from the read string
                response = response.newBuilder().body(ResponseBody.create(null, bodyString)).build();
            }

        } catch (Exception e) {
            // If this runs after the body was read, the body is rebuilt from the read string.
            ThrowableExtension.printStackTrace(e);
            if (bodyString != null) {
                response = response.newBuilder().body(ResponseBody.create(null, bodyString)).build();
            }
            return response;
        }

        return response;
    }
}
