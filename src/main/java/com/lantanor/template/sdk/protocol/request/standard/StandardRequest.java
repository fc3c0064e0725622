/*
 * Turns request data into the GET URL and a cookie string that holds the current login token and
 * user id.
 */
package com.lantanor.template.sdk.protocol.request.standard;

import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.ui.Application;
import com.lantanor.template.sdk.TemplateConfig;
import com.lantanor.template.sdk.endpoints.Endpoints;
import com.lantanor.template.sdk.protocol.data.RequestData;
import com.lantanor.template.sdk.protocol.request.RequestBase;

/**
 * 标准请求
 */
public class StandardRequest extends RequestBase {
    public StandardRequest(RequestData params) {
        super(params);
    }

    @Override
    public String buildUrl() {
        StringBuilder sb = new StringBuilder();

        String url = params.baseUrl;
        // 如果指定了 URL，就不使用默认的接口了.
        if (StringUtils.isEmpty((CharSequence) url)) {
            sb.append(Endpoints.templateUrl());
            sb.append("?product=" + TemplateConfig.getProduct());
            sb.append("&scene=" + params.scene);
            sb.append("&subscene=" + params.subscene);
            sb.append("&action=" + params.action);
            sb.append("&channel=" + params.channel);
            sb.append("&query=" + Uri.encode(params.query));
            sb.append("&totalcount=" + params.totalCount);
        } else {
            sb.append(url);
            sb.append("?product=" + TemplateConfig.getProduct());
            if (!StringUtils.isEmpty((CharSequence) params.query)) {
                sb.append("&" + params.query);
            }
        }

        // Device and app parameters follow in both branches, so every request carries them.
        sb.append("&mid=" + TemplateConfig.getDeviceId());
        sb.append("&v=" + TemplateConfig.getVersionName());
        sb.append("&vc=" + TemplateConfig.getVersionCode());
        sb.append("&ch=" + TemplateConfig.getMarket());
        sb.append("&md=" + TemplateConfig.getDeviceModel());
        sb.append("&os=" + TemplateConfig.getPlatform());
        sb.append("&osv=" + TemplateConfig.getOsVersion());
        sb.append("&osv_sdk=" + TemplateConfig.getSdkVersion());

        return sb.toString();
    }

    @Override
    public String buildCookie() {
        QSCToken token = Passport.instance.get();
        // A missing or expired token becomes an empty token value rather than a stale one.
        String accessToken = (token == null || token.isExpired()) ? "" : token.accessToken;

        UserBean user = Application.getInstance().getCurrentUser();
        String uid = (user != null) ? user.userId : "";

        // The result is never empty, e.g. "qsc-token=;user_id=" when logged out, so NetworkTask
        // always sends a Cookie header.
        return "qsc-token=" + accessToken + ";user_id=" + uid;
    }
}
