/*
 * Rewrites HTTP 200 JSON replies whose business code signals an error: it copies the message into
 * "error" and forces re-login on session codes, while other replies pass through unchanged.
 */
package com.melsarix.social.engine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsarix.passport.Passport;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.JsonHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String body = null;
        try {
            JsonHelper jsonHelper = JsonHelper.getInstance();
            Gson gson = jsonHelper.getGson();

            if (response.code() == 200) {
                // string() consumes the body, so every path below must rebuild the response with a
                // new body made from this text.
                body = response.body().string();
                JsonObject bodyJson = gson.fromJson(body, JsonObject.class);
                if (bodyJson != null) {
                    int code = jsonHelper.getInt(bodyJson, "code");
                    String msg = jsonHelper.getString(bodyJson, "msg");
                    // 处理另外一种状态码数据
                    if (code == -9999999) {
                        code = jsonHelper.getInt(bodyJson, "errcode");
                        msg = jsonHelper.getString(bodyJson, "errmsg");
                    }
                    if (!(code == 0 || code == -9999999)) {
                        Response.Builder forwardResponse = response.newBuilder();
                        // Codes up to 100000 get "error" overwritten with the message, so
                        // {"code":5,"msg":"x"} goes on with "error":"x"; larger codes keep their
                        // original error field.
                        if (code <= 100000) {
                            bodyJson.remove("error");
                            bodyJson.addProperty("error", msg);
                        }
                        // 执行登出
                        if (code == 10 || code == 11) {
                            Passport.instance.onLogout();
                            // 重新登录
                            Passport.instance.toLogin(Application.getInstance(), null);
                            bodyJson.remove("errmsg");
                            bodyJson.addProperty("errmsg", "您的账号已经在其它地方登录，请重新登录，稍后自动跳转");
                        }
                        forwardResponse.body(ResponseBody.create(null, bodyJson.toString()));
                        return forwardResponse.build();
                    }
                }
                return response.newBuilder().body(ResponseBody.create(null, body)).build();
            }

        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.e(e);
            if (body != null) {
                return response.newBuilder().body(ResponseBody.create(null, body)).build();
            }
        }
        // Non-200 responses, and any exception before the body was read, return the response as received.
        return response;
    }
}
