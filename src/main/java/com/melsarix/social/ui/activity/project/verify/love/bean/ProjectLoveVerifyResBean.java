/*
 * Holds one verification result for a project as Gson fills it: type, state and step strings,
 * progress item lists for the aided person and for the payee, and one button bean for each list.
 * The annotations map the snake_case keys aided_button and payee_button onto the camelCase fields.
 */
package com.melsarix.social.ui.activity.project.verify.love.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.detail.love.progress.bean.ProgressButtonBean;
import com.melsarix.social.project.detail.love.progress.bean.ProgressItemBean;

import java.util.List;

public class ProjectLoveVerifyResBean extends BaseBean {

    /**
     * The int codes 0 to 6 and the string levels below are not referenced by any code in this
     * class, and every status-like field here is a String, not an int.
     */
    public static final int Handling = 0;
    public static final int Verified = 1;
    public static final int Rejected = 2;
    public static final int Canceled = 3;
    public static final int Recheck = 4;
    public static final int VerifiedAided = 5;
    public static final int RejectedPayee = 6;
    public static final String DEFAULT = "default";
    public static final String SUCCESS = "success";
    public static final String ERROR = "error";
    public static final String NOTICE = "notice";

    public String type;
    public String state;
    /*审核步骤*/
    public String step;
    public List<ProgressItemBean> aided;
    public List<ProgressItemBean> payee;
    @SerializedName("aided_button")
    public ProgressButtonBean aidedButton;
    @SerializedName("payee_button")
    public ProgressButtonBean payeeButton;
}
