/*
 * Carries the love ranking entries and a separate self entry, and the list starts empty so it
 * stays non-null when ranking_data is absent.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectLoveRankingListBean extends BaseBean {

    @SerializedName("ranking_data")
    public List<ProjectLoveNoticeBean> rankingDataList = new ArrayList<>();

    @SerializedName("self_data")
    public ProjectLoveNoticeBean selfData;
}
