/*
 * Builds the request URL and cookie for a share request from the scene data, the SDK config and
 * the current login. url() picks a base URL and first parameters from extra3, then always appends
 * the same device parameters. cookie() reads the passport token and the current user on each call,
 * so its result follows login changes.
 */
package app.share.params.impl;

import android.net.Uri;

import app.api2.ApiUrls;
import app.core.SdkConfig;
import app.share.params.UrlBuilder;

import com.blankj.utilcode.util.StringUtils;

import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.ui.Application;
import com.lantanor.template.sdk.protocol.data.SceneInfo;

public class ShareUrlBuilder extends UrlBuilder {

    public ShareUrlBuilder(SceneInfo data) {
        super(data);
    }

    @Override
    public String cookie() {
        QSCToken qscToken = Passport.instance.get();
        // A missing or expired token becomes an empty value, so the cookie still carries both
        // keys, e.g. "qsc-token=;user_id=42".
        String token = qscToken == null || qscToken.isExpired() ? "" : qscToken.accessToken;
        UserBean user = Application.getInstance().getCurrentUser();
        // With no current user the user_id value is empty rather than omitted.
        String userId = user != null ? user.userId : "";
        return "qsc-token=" + token + ";" + "user_id=" + userId;
    }

    @Override
    public String url() {
        final StringBuilder sb = new StringBuilder();
        String extra3 = data.extra3;
        // When StringUtils.isEmpty accepts extra3, the template endpoint gets the scene fields as
        // separate parameters; otherwise extra3 is the base URL and extra2 is appended as a raw
        // query string.
        if (StringUtils.isEmpty(extra3)) {
            sb.append(ApiUrls.getTemplateUrl());
            sb.append("?product=" + SdkConfig.getProduct());
            sb.append("&scene=" + data.scene);
            sb.append("&subscene=" + data.subscene);
            sb.append("&action=" + data.userAction);
            sb.append("&channel=" + data.channel);
            // Only extra2 is URL-encoded here; the other scene fields are appended as they are.
            sb.append("&query=" + Uri.encode(data.extra2));
            sb.append("&totalcount=" + data.extra1);
        } else {
            sb.append(extra3);
            sb.append("?product=" + SdkConfig.getProduct());
            // extra2 is appended without encoding, so it has to already be a query fragment such
            // as "a=1&b=2".
            sb.append("&" + data.extra2);
        }
        //device param
        sb.append("&mid=" + SdkConfig.getDeviceId());
        sb.append("&v=" + SdkConfig.getNetworkName());
        sb.append("&vc=" + SdkConfig.getNetworkType());
        sb.append("&ch=" + SdkConfig.getMarket());
        sb.append("&md=" + SdkConfig.getModel());
        sb.append("&os=" + SdkConfig.getOsName());
        sb.append("&osv=" + SdkConfig.getOsVersion());
        sb.append("&osv_sdk=" + SdkConfig.getOsLevel());

        return sb.toString();
    }

}
