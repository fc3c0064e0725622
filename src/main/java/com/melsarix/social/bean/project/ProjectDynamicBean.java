/*
 * Holds a post's text content, a list of cover images and an optional small video read from the
 * JSON key small_video.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.VideoPostBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class ProjectDynamicBean extends BaseBean {
    public String content;
    public List<CommonCoverBean> images;
    @SerializedName("small_video")
    public VideoPostBean smallVideo;
}
