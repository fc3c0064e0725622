/*
 * Request body that sends a project identifier under the JSON key "project_uuid".
 */
package com.melsarix.social.ui.view.ad.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PopuRequestBean extends BaseBean {

    @SerializedName("project_uuid")
    public String projectUuId;

    public PopuRequestBean(String id) {
        projectUuId = id;
    }
}
