/*
 * Upgrade details with title, content, download link, update and force flags, and an APK checksum
 * read from the encryption key.
 */
package com.melsarix.social.bean.account.upgrade;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class UpgradeBean extends BaseBean {

    //标题
    public String title;

    //升级内容
    public String content;

    //下载链接
    public String url;

    //是否有更新
    public boolean update;

    //是否强制升级
    public boolean force;

    //apk的MD5
    @SerializedName("encryption")
    public String apkMd5;
}
