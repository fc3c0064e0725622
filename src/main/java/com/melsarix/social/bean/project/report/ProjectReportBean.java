/*
 * Carries a project report: the reported project id, the reporter's real name and certificate
 * number, free text, and a list of image entries. Gson maps the snake_case JSON keys onto the
 * camelCase fields.
 */
package com.melsarix.social.bean.project.report;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.ImageBean;

import java.util.List;

/**
 * 项目举报信息
 */

public class ProjectReportBean extends BaseBean {

    @SerializedName("project_id")
    public String projectId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("cert_no")
    public String certNo;
    public String content;
    public List<ImagesEntity> images;

    public static class ImagesEntity extends BaseBean {

        public String image;

        public ImagesEntity(String image) {
            this.image = image;
        }

        /**
         * Starts with an empty string rather than null, so callers can read image without a null
         * check.
         */
        public ImagesEntity() {
            this.image = "";
        }

        /**
         * Copies only the URL out of the ImageBean; a null argument throws NullPointerException.
         */
        public ImagesEntity(ImageBean imageBean) {
            this.image = imageBean.imageUrl;
        }
    }
}
