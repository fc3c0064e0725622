/*
 * Builds the request URL and cookie string for a listing shown in a web view, reading request
 * parameters from the config held by the base class. The cookie carries the login token and
 * current user id. The URL is a looked-up or configured base, plus scene parameters and a common
 * block of app and device parameters.
 */
package app.listing.config.link;

import android.net.Uri;
import android.text.TextUtils;

import app.modulation.ModulationSdk;
import app.modulation.api.TemplateApiUrl;
import app.listing.config.ListingConfig;
import app.listing.config.UrlBuilderBase;
import app.util.KeyFormat;
import app.api.ApiUrls;

import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.ui.Application;

public class WebViewUrlBuilder extends UrlBuilderBase {

    public WebViewUrlBuilder(ListingConfig config) {
        super(config);
    }

    @Override
    public String getCookie() {
        // A missing or expired token leaves the value empty, so the cookie reads
        // qsc-token=;user_id=... rather than dropping the key.
        String qscToken = "";
        QSCToken qToken = Passport.instance.get();
        if (qToken != null && !qToken.isExpired()) {
            qscToken = qToken.accessToken;
        }
        String userId = "";
        UserBean user = Application.getInstance().getCurrentUser();
        if (user != null) {
            userId = user.userId;
        }

        StringBuilder cookie = new StringBuilder();
        cookie.append("qsc-token=").append(qscToken).append(";");
        cookie.append("user_id=").append(userId);
        return cookie.toString();
    }

    @Override
    public String buildUrl() {
        StringBuilder builder = new StringBuilder();

        String baseUrl = null;
        // The sign of action picks the lookup: 0 uses primary, positive uses tertiary and negative
        // uses secondary. Each is keyed by scene, subscene and channel, for example
        // 0000001200000003news.
        String sceneKey = KeyFormat.sceneKeyWithTag(config.scene, config.subscene, config.channel);
        if (config.action == 0) {
            baseUrl = ApiUrls.getPrimaryUrl(sceneKey);
        } else if (config.action > 0) {
            baseUrl = ApiUrls.getTertiaryUrl(sceneKey);
        } else if (config.action < 0) {
            baseUrl = ApiUrls.getSecondaryUrl(sceneKey);
        }

        // When the lookup finds nothing, config.url is used; when that is also empty, the next
        // branch builds the URL on the template API base.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = config.url;
        }

        if (TextUtils.isEmpty(baseUrl)) {
            builder.append(TemplateApiUrl.getBaseUrl());
            builder.append("?product=" + ModulationSdk.getProduct());
            builder.append("&scene=" + config.scene);
            builder.append("&subscene=" + config.subscene);
            builder.append("&action=" + config.action);
            builder.append("&channel=" + config.channel);
            // Only this branch carries channel, and it encodes query as a single value; a null
            // channel is formatted as the text null.
            builder.append("&query=" + Uri.encode(config.query));
            builder.append("&totalcount=" + config.totalCount);
        } else {
            builder.append(baseUrl);
            // product is the first parameter appended to the base, so it chooses ? or & by whether
            // the base already has a query string; every later parameter starts with &.
            if (baseUrl.contains("?")) {
                builder.append("&product=" + ModulationSdk.getProduct());
            } else {
                builder.append("?product=" + ModulationSdk.getProduct());
            }
            builder.append("&scene=" + config.scene);
            builder.append("&subscene=" + config.subscene);
            builder.append("&action=" + config.action);
            builder.append("&totalcount=" + config.totalCount);
            // Here query goes in unencoded as ready-made parameters, for example a=1&b=2 gives
            // &a=1&b=2.
            if (!TextUtils.isEmpty(config.query)) {
                builder.append("&" + config.query);
            }
        }

        builder
                .append("&mid=" + ModulationSdk.getChannel())
                .append("&v=" + ModulationSdk.getAppVersion())
                .append("&vc=" + ModulationSdk.getAppVersionCode())
                .append("&ch=" + ModulationSdk.getMarket())
                .append("&md=" + ModulationSdk.getDeviceId())
                .append("&os=" + ModulationSdk.getPlatform())
                .append("&osv=" + ModulationSdk.getOsVersion())
                .append("&osv_sdk=" + ModulationSdk.getSdkVersion());

        return builder.toString();
    }
}
