/*
 * Gson model for the emergency progress response: one top-level apply button and a list of
 * applications. Each application has its own state, button and timeline of steps, and each step
 * may carry a phone contact. All nested types are non-static inner classes, so each instance is
 * tied to an enclosing list bean.
 */
package com.melsarix.social.project.detail.love.progress.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectEmergencyProgressListBean extends BaseBean {
    @SerializedName("apply_button")
    public ApplyButton applyButton;
    @SerializedName("apply_list")
    public List<Apply> applyList;


    public class ApplyButton extends BaseBean {
        public String content;

        public String enable;

        public String policy;
    }


    public class Apply extends BaseBean {
        @SerializedName("time_line")
        public List<Step> timeLine;

        public ApplyButton applyButton;

        @SerializedName("apply_state")
        public String applyState;

        @SerializedName("apply_state_text")
        public String applyStateText;
    }

    /**
     * Same shape as ProgressItemBean, with Tel in place of TelCallBean.
     */
    public class Step extends BaseBean {
        public String content;

        public String datetime;

        public String subhead;

        @SerializedName("tel_call")
        public Tel telCall;

        public String type;
    }

    public class Tel extends BaseBean {
        public String policy;
        @SerializedName("tel_iso")
        public String telIso;
        @SerializedName("tel_name")
        public String telName;
        @SerializedName("tel_number")
        public String telNumber;
    }
}
