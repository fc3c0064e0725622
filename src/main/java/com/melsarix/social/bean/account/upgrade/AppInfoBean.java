/*
 * Top-level app info: nested upgrade details plus two boolean feature flags that stay false when
 * absent from the JSON.
 */
package com.melsarix.social.bean.account.upgrade;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class AppInfoBean extends BaseBean {

    //客户端升级相关
    public UpgradeBean version;

    //是否启用退款功能模块
    @SerializedName("refund_enable")
    public boolean refundEnable;

    @SerializedName("small_video")
    public boolean smallVideo;
}
