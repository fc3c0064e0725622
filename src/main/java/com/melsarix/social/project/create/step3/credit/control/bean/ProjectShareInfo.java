/*
 * Carries a project's name, introduction, image, reward data and verification state, each mapped
 * from its JSON key by @SerializedName. It also offers a single check on whether that state counts
 * as verified.
 */
package com.melsarix.social.project.create.step3.credit.control.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.DonationBean;

/**
 * 项目分享页面使用
 */

public class ProjectShareInfo extends BaseBean {

    @SerializedName("project_name")
    public String project_name;
    @SerializedName("introduction")
    public String introduction;
    @SerializedName("project_image")
    public String project_image;
    @SerializedName("love_reward")
    public DonationBean loveReward;

    @SerializedName("verify_state")
    public int verify_state;

    /**
     * True only when verify_state is exactly 1. A default 0, for example when the key is absent,
     * gives false.
     */
    public boolean validated() {
        return verify_state == 1;
    }
}
