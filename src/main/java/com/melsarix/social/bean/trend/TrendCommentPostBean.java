/*
 * Request body for posting a comment on a feed entity; Gson writes projectUuid as project_uuid and
 * entityId as entity_id, and the constructor sets all four fields.
 */
package com.melsarix.social.bean.trend;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * @描述：朋友圈评论提交Bean
 */
public class TrendCommentPostBean extends BaseBean {

    public TrendCommentPostBean(String projectUuid, String entity, long entityId, String content) {
        this.projectUuid = projectUuid;
        this.entity = entity;
        this.entityId = entityId;
        this.content = content;
    }

    @SerializedName("project_uuid")
    public String projectUuid;

    public String entity;
    @SerializedName("entity_id")
    public long entityId;
    public String content;

}
