/*
 * Turns a TrendBean into a message card for project management, copying its identifiers, text,
 * user, donation, images and comments. The one-argument constructor sets projectState to -1 and
 * leaves isSick, chainId and message at their defaults. The three-argument one takes projectState
 * and isSick from the caller and chainId and message from the bean. register then attaches a
 * listener to every link span in content.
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
 * 项目管理----留言
 */
public class ProjectManageCommentCard extends BaseCard {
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
    /**
     * title and content hold the bean's SpannableStringBuilder objects, not copies, so edits made
     * through either side show in both.
     */
    public SpannableStringBuilder title;
    public TrendProjectBean project;
    public TrendUserBean user;
    public TrendDonateBean donate;
    public SpannableStringBuilder content;
    /**
     * 图片
     */
    public List<CommonCoverBean> images;
    public List<TrendCommentBean> comments;
    /**
     * Both constructors overwrite this false initialiser with the bean's value.
     */
    public boolean showMoreComment = false;
    /**
     * 新增爱心点
     */
    public int addedLovePoint;
    /**
     * 总爱心点数
     */
    public int lovePoint;
    /**
     * 项目状态
     */
    public int projectState;


    /**
     * bean must be non-null. Both constructors use sort 102.
     */
    public ProjectManageCommentCard(TrendBean bean) {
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

        this.addedLovePoint = bean.addedLovePoint;
        this.lovePoint = bean.lovePoint;

        // -1 is the value used when no project state is supplied; the other constructor stores the
        // caller's value instead.
        this.projectState = -1;
        sort = 102;
    }


    public ProjectManageCommentCard(TrendBean bean, int projectState, boolean isSick) {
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

        this.addedLovePoint = bean.addedLovePoint;
        this.lovePoint = bean.lovePoint;

        this.projectState = projectState;
        this.isSick = isSick;

        this.chainId = bean.chainId;

        this.message = bean.message;
        sort = 102;
    }

    /**
     * With null or empty content it returns without touching any span.
     */
    public void register(TrendItemListener listener) {
        if (TextUtils.isEmpty(content)) return;
        int length = content.length();
        if (length <= 0) return;
        // Span lookup covers the range 0 to length. Spans are fetched from the shared builder,
        // so listeners set here also apply to the bean's content.
        TrendLinkSpan[] spans = content.getSpans(0, length, TrendLinkSpan.class);
        for (TrendLinkSpan span : spans) {
            span.setListener(listener);
        }
    }

    /**
     * 是否有生病信息
     */
    public boolean isSick;

    /**
     * Declared after the methods but, like isSick, still defaults to null before any constructor
     * runs. Only the three-argument constructor fills it.
     */
    public String chainId;

    /**
     * Copied from bean.message by the three-argument constructor only.
     */
    public String message;
}
