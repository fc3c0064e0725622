/*
 * Builds the request URL and cookie for a page load. The base address is a mapped URL looked up by
 * scene key and action, else the config's own url, else the default endpoint. Product, paging and
 * device or app parameters are then appended. The cookie combines the current passport token and
 * the current user id.
 */
package com.business.modulation.sdk.config.api;

import android.text.TextUtils;

import com.business.modulation.sdk.SdkConfig;
import com.business.modulation.sdk.scene.KeyFormatter;
import com.business.modulation.sdk.urls.UrlMapper;
import com.business.modulation.sdk.config.PageConfig;
import com.business.modulation.sdk.config.RequestSpec;
import com.business.modulation.sdk.endpoint.ApiEndpoints;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.ui.Application;

public class ApiRequestSpec extends RequestSpec {

    public ApiRequestSpec(PageConfig config) {
        super(config);
    }

    @Override
    public String buildUrl() {
        StringBuilder builder = new StringBuilder();
        String url = null;
        // The key is scene and subScene, each zero-padded to eight digits, followed by the
        // channel; for example scene 3, subScene 12 and channel "home" give
        // "0000000300000012home".
        String key = KeyFormatter.formatKey(config.scene,
                config.subScene, config.channel);
        // The sign of action picks which mapped URL is tried, and every int value reaches exactly
        // one branch.
        if (config.action == 0) {
            url = UrlMapper.getPrimaryUrl(key);
        } else if (config.action > 0) {
            url = UrlMapper.getFallbackUrl(key);
        } else if (config.action < 0) {
            url = UrlMapper.getSecondaryUrl(key);
        }

        // An empty mapped URL falls back to config.url; if that is also empty, the default
        // endpoint below is used.
        if (TextUtils.isEmpty(url)) {
            url = config.url;
        }
        if (TextUtils.isEmpty(url)) {
            builder.append(ApiEndpoints.getBaseUrl());
            builder.append("?product=" + SdkConfig.getProduct());
            builder.append("&scene=" + config.scene);
            builder.append("&subscene=" + config.subScene);
            builder.append("&action=" + config.action);
            builder.append("&channel=" + config.channel);
            builder.append("&query=" + config.query);
            builder.append("&totalcount=" + config.totalCount);
        } else {
            builder.append(url);
            // Chooses & or ? so that product becomes the first added parameter whether or not the
            // address already has a query string; for example "a/b?x=1" gives "a/b?x=1&product=…".
            if (url.contains("?")) {
                builder.append("&product=" + SdkConfig.getProduct());
            } else {
                builder.append("?product=" + SdkConfig.getProduct());
            }
            builder.append("&scene=" + config.scene);
            builder.append("&subscene=" + config.subScene);
            builder.append("&action=" + config.action);
            builder.append("&totalcount=" + config.totalCount);
            // On this path query is appended as a ready key=value fragment instead of a named
            // value, and channel is not sent.
            if (!TextUtils.isEmpty(config.query)) {
                builder.append("&" + config.query);
            }
        }

        // Both paths end with device and app parameters, so these always start with &.
        builder.append("&mid=" + SdkConfig.getDeviceId());
        builder.append("&v=" + SdkConfig.getVersionName());
        builder.append("&vc=" + SdkConfig.getVersionCode());
        builder.append("&ch=" + SdkConfig.getMarket());
        builder.append("&md=" + SdkConfig.getDeviceKey());
        builder.append("&os=" + SdkConfig.getPlatform());
        builder.append("&osv=" + SdkConfig.getOsVersion());
        builder.append("&osv_sdk=" + SdkConfig.getOsApiLevel());
        return builder.toString();
    }

    //拼接登录态与用户id的cookie
    @Override
    public String buildCookie() {
        // A missing or expired token yields an empty qsc-token value; the key itself is still
        // sent.
        QSCToken token = Passport.instance.get();
        String accessToken = "";
        if (token != null && !token.isExpired()) {
            accessToken = token.accessToken;
        }

        UserBean user = Application.getInstance().getCurrentUser();

        // The result has the form "qsc-token=<token>;user_id=<id>", with both values empty when
        // nobody is logged in.
        return "qsc-token=" + accessToken
                + ";user_id=" + (user == null ? "" : user.userId);
    }
}
