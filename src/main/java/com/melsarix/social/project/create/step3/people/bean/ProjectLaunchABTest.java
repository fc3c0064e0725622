/*
 * Gson model holding one string, the value of the JSON key ab_router.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectLaunchABTest extends BaseBean {
    @SerializedName("ab_router")
    public String ab_router;
}
