/*
 * Turns a TrendBean into an entry of the project publicity list, copying its ids, text, user,
 * donation, images and comments with sort key 91. register then attaches a listener to the link
 * spans in its content.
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
import com.melsarix.social.interaction.trend.TrendItemListener;

import java.util.List;

/**
 * 项目公示列表
 */
public class ProjectPublicityCard extends BaseCard {
    /**
     * 项目id
     */
    @SerializedName("project_uuid")
    public String projectUuid;
    /**
     * 评论id
     */
    @SerializedName("comment_id")
    public String commentId;
    public String id;
    public int created;
    public String type;
    public String context;
    public String entity;
    public SpannableStringBuilder title;
    public TrendProjectBean project;
    public TrendUserBean user;
    public TrendDonateBean donate;
    /**
     * Shares the bean's SpannableStringBuilder, so listeners that register sets on its spans are
     * also seen through bean.content.
     */
    public SpannableStringBuilder content;
    /**
     * 图片
     */
    public List<CommonCoverBean> images;
    public List<TrendCommentBean> comments;
    /**
     * The constructor overwrites this with the bean's value.
     */
    public boolean showMoreComment = false;

    /**
     * bean must be non-null; every field is read from it without a check.
     */
    public ProjectPublicityCard(TrendBean bean) {
        this.projectUuid = bean.projectUuid;
        this.commentId = bean.commentId;
        this.id = bean.id;
        this.created = bean.created;
        this.type = bean.type;
        this.context = bean.context;
        this.entity = bean.entity;
        this.title = bean.title;
        this.project = bean.project;
        this.user = bean.user;
        this.donate = bean.donate;
        this.content = bean.content;
        this.images = bean.images;
        this.comments = bean.comments;
        this.showMoreComment = bean.showMoreComment;
        sort = 91;
    }

    public void register(TrendItemListener listener) {
        // TextUtils.isEmpty is true for null or zero length, so null content returns here before
        // length() is called.
        if (TextUtils.isEmpty(content)) return;
        int length = content.length();
        if (length <= 0) return;
        // Collects every TrendLinkSpan overlapping the whole text, from 0 to length.
        TrendLinkSpan[] spans = content.getSpans(0, length, TrendLinkSpan.class);
        for (TrendLinkSpan span : spans) {
            span.setListener(listener);
        }
    }
}
