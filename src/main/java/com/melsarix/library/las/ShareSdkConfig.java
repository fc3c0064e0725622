package com.melsarix.library.las;

import android.os.Bundle;

/**
 * App keys of the share platforms (QQ, WeChat) and the page a shared link falls back to, filled
 * once at start-up and handed to ShareSdkManager.init.
 */
public class ShareSdkConfig {

    private static final ShareSdkConfig INSTANCE = new ShareSdkConfig();

    private String qqAppId;
    private String qqAppKey;
    private String wxAppId;
    private String redirectUrl;
    private Bundle extra;

    public static ShareSdkConfig getInstance() {
        return INSTANCE;
    }

    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

    public void setQqAppKey(String qqAppKey) {
        this.qqAppKey = qqAppKey;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setExtra(Bundle extra) {
        this.extra = extra;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getWxAppId() {
        return wxAppId;
    }
}
