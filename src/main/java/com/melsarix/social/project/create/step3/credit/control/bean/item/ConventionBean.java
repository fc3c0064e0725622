/*
 * Base JSON item whose one "have" flag records whether a case applies; subclasses add details.
 */
package com.melsarix.social.project.create.step3.credit.control.bean.item;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ConventionBean extends BaseBean {
    @SerializedName("have")
    public boolean have;

    public ConventionBean() {
    }
}
