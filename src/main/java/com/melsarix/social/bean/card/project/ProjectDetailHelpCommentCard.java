/*
 * Builds a comment card for a project detail page from a trend entry, keeping the bean's objects
 * and span builders by reference. The three-argument constructor records the project state, sick
 * flag, chainId and message. The one-argument constructor leaves those unset except projectState,
 * which it makes -1. Both fix sort at 102. register passes a listener into each link span already
 * in content, so spans added afterwards are not covered.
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

public class ProjectDetailHelpCommentCard extends BaseCard {
    @SerializedName("project_uuid")
    public String projectUuid;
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
     * Shares the bean's builder, so the spans register finds are the same objects the bean holds,
     * and listeners set here show through the bean too.
     */
    public SpannableStringBuilder content;
    public List<CommonCoverBean> images;
    public List<TrendCommentBean> comments;
    public boolean showMoreComment = false;
    public int addedLovePoint;
    public int lovePoint;
    public int projectState;//项目的状态
    public boolean isSick;

    public String chainId;

    public String message;

    /**
     * Fills every field, including chainId and message, which the one-argument constructor leaves
     * null.
     */
    public ProjectDetailHelpCommentCard(TrendBean bean, int projectState, boolean isSick){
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

        this.sort = 102;
        this.chainId = bean.chainId;
        this.message = bean.message;
    }

    /**
     * Without a state from the caller, projectState is -1 and isSick keeps its default false.
     */
    public ProjectDetailHelpCommentCard(TrendBean bean) {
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
        this.projectState = -1;
        this.sort = 102;
    }

    /**
     * Does nothing when content is null or empty. Otherwise each TrendLinkSpan found receives the
     * same listener instance; content without such spans gives an empty array, and the loop does
     * nothing.
     */
    public void register(TrendItemListener listener) {
        if (TextUtils.isEmpty(this.content))
            return;
        int length = this.content.length();
        if (length <= 0)
            return;
        // The search covers the whole content, up to the last character.
        TrendLinkSpan[] linkSpans = this.content.getSpans(0, length, TrendLinkSpan.class);
        for (TrendLinkSpan span : linkSpans)
            span.setListener(listener);
    }

    /**
     * Lists only the inherited BaseCard fields, so two cards with different comments can print the
     * same text.
     */
    @Override
    public String toString() {
        return "ProjectCommentCard{" +
                "cardType=" + cardType +
                ", sort=" + sort +
                ", uri='" + uri + '\'' +
                ", cardId=" + cardId +
                ", pv_reported=" + pv_reported +
                ", click_reported=" + click_reported +
                ", event_id='" + event_id + '\'' +
                ", isEditedStatus=" + isEditedStatus +
                '}';
    }
}
