/*
 * Builds a project-trend card from a TrendBean by copying its fields one by one, including the
 * video that ProjectPublicityFirstCard leaves out, and sets sort to 90. Calling register
 * afterwards attaches a TrendItemListener to every TrendLinkSpan found in content.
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

public class ProjectTrendFirstCard extends BaseCard {
    public ProjectTrendFirstCard(TrendBean bean) {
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
        // images, comments and, below, video refer to the bean's own objects rather than copies.
        images = bean.images;
        comments = bean.comments;
        // showMoreComment = false is a field initializer and runs before this constructor body, so
        // the bean's flag overrides it.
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
    /**
     * Assigned from the bean rather than copied, so this builder, its spans and the bean's content
     * are one object.
     */
    public SpannableStringBuilder content;//动态内容
    public TrendUserBean user;//动态发布人
    public List<CommonCoverBean> images;
    public TrendProjectBean project;//动态对应项目
    public SpannableStringBuilder title;//动态标题
    public List<TrendCommentBean> comments;//动态评论数组
    public TrendVideoBean video;//动态视频
    public boolean showMoreComment = false;

    /**
     * Null or empty content exits before any span lookup, so no listener is set.
     */
    public void register(TrendItemListener listener) {
        if (TextUtils.isEmpty(content)) return;
        int len = content.length();
        if (len <= 0) return;
        // The end index is len, so spans on the last character are returned too.
        TrendLinkSpan[] spans = content.getSpans(0, len, TrendLinkSpan.class);
        for (TrendLinkSpan span : spans) {
            span.setListener(listener);
        }
    }
}
