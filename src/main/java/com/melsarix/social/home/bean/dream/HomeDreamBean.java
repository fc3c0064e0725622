/*
 * Parsed dream home page: a banner item list plus two sections read from the project_dream_subject
 * and project_dream_recommend keys, each shaped as a header with its items.
 */
package com.melsarix.social.home.bean.dream;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class HomeDreamBean extends BaseBean {

    public List<DreamItemBean> banner;
    @SerializedName("project_dream_subject")
    public DreamGetBean projectDreamSubject;
    @SerializedName("project_dream_recommend")
    public DreamGetBean projectDreamRecommend;

}
