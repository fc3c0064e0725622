/*
 * Adds the app's common headers to every request that passes through it: a JSON Accept, the
 * platform, the device id, a cookie, and bearer and token headers when a live token exists.
 * Requests to one particular host also get app and network details appended as query parameters
 * before the request proceeds.
 */
package com.melsarix.social.engine;

import app.core.SdkConfig;
import app.listing.config.link.WebViewUrlBuilder;

import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.service.InjectHeaderInterceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements InjectHeaderInterceptor {

    @Override
    public Response intercept(
            final Interceptor.Chain chain)
            throws IOException {
        final Request request = chain.request();
        final Request.Builder builder = request.newBuilder();
        // header() replaces any value already set under the same name, so these always override
        // what the caller passed.
        builder.header("Accept", "application/json");
        final String platform = ProjectHelper.AuthHeaders.getPlatform();
        builder.header("Platform", platform);
        final String deviceId = ProjectHelper.AuthHeaders.getDeviceIdHeader();
        builder.header("DeviceId", deviceId);
        builder.header("Cookie", new WebViewUrlBuilder(null).getCookie());
        QSCToken token = Passport.instance.get();
        // An absent or expired token sends no Authorization or Qsc-Token header at all; the
        // request goes on without them instead of failing here.
        if (token != null && !token.isExpired()) {
            builder.header("Authorization", "Bearer " + token.accessToken);
            builder.header("Qsc-Token", token.accessToken);
        }
        HttpUrl url = request.url();
        // Only this host prefix gets the extra parameters; they are added as already encoded, so
        // SdkConfig values are sent as returned.
        if (url.toString().startsWith("https://api-sns-healthcare.crowdfund.example/")) {
            url = url.newBuilder()
                    .addEncodedQueryParameter("product", SdkConfig.getProduct())
                    .addEncodedQueryParameter("os", SdkConfig.getOsName())
                    .addEncodedQueryParameter("v", SdkConfig.getNetworkName())
                    .addEncodedQueryParameter("vc", SdkConfig.getNetworkType() + "")
                    .addEncodedQueryParameter("ch", SdkConfig.getMarket())
                    .build();
            builder.url(url);
        }
        return chain.proceed(builder.build());
    }
}
