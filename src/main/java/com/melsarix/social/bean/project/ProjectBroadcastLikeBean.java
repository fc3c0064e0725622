/*
 * Holds a broadcast's liked flag and like count, both as strings.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectBroadcastLikeBean extends BaseBean{

    public String liked;
    @SerializedName("like_count")
    public String likeCount;
}
