/*
 * Gson maps five snake_case JSON keys onto camelCase String fields, while level keeps its own
 * name. Every field is a string, so numeric-looking values such as project_uuid or level are
 * carried as text.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

public class ShareBehaviorRecordBean extends BaseBean {

    /**
     * project_uuid : 11276
     * share_no : s1546999052183_9c933eeeb666e8206cc0c3c4cfa0c8f6
     * share_type : H5
     * level : 0
     * parent_share_no :
     * device_id :
     */

    @SerializedName("project_uuid")
    public String projectUuid;
    @SerializedName("share_no")
    public String shareNo;
    @SerializedName("share_type")
    public String shareType;
    @SerializedName("parent_share_no")
    public String parentShareNo;
    @SerializedName("device_id")
    public String deviceId;
    public String level;
}
