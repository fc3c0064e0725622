/*
 * Request body pairing a ticket with its safe code, sent under the keys ticket and safe_code. Both
 * fields are final and fixed at construction.
 */
package com.melsarix.social.bean.project.support.invest;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectSupportInvestCodePostBean extends BaseBean {

    public final String ticket;
    @SerializedName("safe_code")
    public final String safeCode;

    public ProjectSupportInvestCodePostBean(String ticket, String safeCode) {
        this.ticket = ticket;
        this.safeCode = safeCode;
    }
}
