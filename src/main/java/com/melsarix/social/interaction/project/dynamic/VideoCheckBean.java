/*
 * Gson request body for the video check sent by VideoCheckServiceImpl; the fields serialize as
 * project_type and project_uuid.
 */
package com.melsarix.social.interaction.project.dynamic;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class VideoCheckBean extends BaseBean {
    @SerializedName("project_type")
    public String type;
    @SerializedName("project_uuid")
    String uuid;

    /**
     * @param type template
     * @param uuid projectId
     */
    public VideoCheckBean(String type, String uuid) {
        this.type = type;
        this.uuid = uuid;
    }
}
