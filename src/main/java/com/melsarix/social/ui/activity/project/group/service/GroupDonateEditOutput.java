/*
 * Gson model that reads a response's "uuid" into donateProjectId and its "created_at" into
 * updateAt.
 */
package com.melsarix.social.ui.activity.project.group.service;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class GroupDonateEditOutput extends BaseBean {

    @SerializedName("uuid")
    public String donateProjectId;

    @SerializedName("created_at")
    public long updateAt;
}
