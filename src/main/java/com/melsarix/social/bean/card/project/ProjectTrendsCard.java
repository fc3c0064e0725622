/*
 * Turns a TrendBean into a trend-list card: the constructor copies the bean's fields listed below,
 * video included, and sets sort to 90. The field list and sort value mirror ProjectTrendFirstCard.
 * After construction, register looks up each TrendLinkSpan in content and gives it the listener,
 * and does nothing when content is null or empty.
 */
package com.melsarix.social.bean.card.project;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.bean.trend.TrendDonateBean;
import com.melsarix.social.bean.trend.TrendLinkSpan;
import com.melsarix.social.bean.trend.TrendProjectBean;
import com.melsarix.social.bean.trend.TrendUserBean;
import com.melsarix.social.bean.trend.TrendVideoBean;
import com.melsarix.social.interaction.trend.TrendItemListener;

import java.util.List;

public class ProjectTrendsCard extends BaseCard {
    public ProjectTrendsCard(TrendBean bean) {
        projectUuid = bean.projectUuid;
        commentId = bean.commentId;
        id = bean.id;
        created = bean.created;
        type = bean.type;
        context = bean.context;
        entity = bean.entity;
        title = bean.title;
        project = bean.project;
        user = bean.user;
        donate = bean.donate;
        content = bean.content;
        images = bean.images;
        comments = bean.comments;
        // The field initializer showMoreComment = false has already run by here, so this
        // assignment decides the final value.
        showMoreComment = bean.showMoreComment;
        sort = 90;
        video = bean.video;
    }

    public @SerializedName("project_uuid")
    String projectUuid;//动态发布关联的项目Uuid
    public @SerializedName("comment_id")
    String commentId;
    public int created;//项目支持时间
    public String type;//动态类型
    public String entity;
    public String context;
    public String id;//动态id
    public TrendDonateBean donate;//动态内支持金额信息
    public SpannableStringBuilder content;//动态内容
    public TrendUserBean user;//动态发布人
    /**
     * images and comments are the bean's own lists; adding or removing items here changes the bean
     * too.
     */
    public List<CommonCoverBean> images;
    public TrendProjectBean project;//动态对应项目
    public SpannableStringBuilder title;//动态标题
    public List<TrendCommentBean> comments;//动态评论数组
    public TrendVideoBean video;//动态视频
    public boolean showMoreComment = false;
    /**
     * Listeners set here land on span objects the source TrendBean also references, since content
     * is shared.
     */
    public void register(TrendItemListener listener) {
        if (TextUtils.isEmpty(content)) return;
        int len = content.length();
        if (len <= 0) return;
        // The range stops at len, so spans on the last character are included.
        TrendLinkSpan[] spans = content.getSpans(0, len, TrendLinkSpan.class);
        for (TrendLinkSpan span : spans) {
            span.setListener(listener);
        }
    }
}
