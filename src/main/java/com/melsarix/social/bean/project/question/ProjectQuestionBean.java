/*
 * Request body for a question: text, a need-reply flag, report-style image keys and a phone
 * number.
 */
package com.melsarix.social.bean.project.question;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.project.report.ProjectReportBean;

import java.util.List;

/**
 * 品问问的传输参数
 */

public class ProjectQuestionBean extends BaseBean {

    /**
     * content : 测试
     * need_reply : true
     * images : [{"key":"string"}]
     * phone : string
     */

    public String content;
    /**
     * The field is called result but is sent and read under the key need_reply.
     */
    @SerializedName("need_reply")
    public boolean result;
    public List<ProjectReportBean.ImagesEntity> images;
    public String phone;

}
