/*
 * Copies one trend entry into a comment card for a project, keeping the bean's objects and span
 * builders by reference. Both constructors copy the same base fields and fix sort at 102. Only the
 * three-argument constructor also takes the project state and sick flag and copies chainId and
 * message. register then gives a listener to each link span inside content, so spans added to
 * content after the call are not covered.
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

public class ProjectCommentCard extends BaseCard {
    @SerializedName("project_uuid")
    public String projectUuid;
    @SerializedName("comment_id")
    public String commentId;
    public String id;
    public int created;
    public String type;
    public String context;
    public String entity;
    /**
     * title and content are the same SpannableStringBuilder objects as in the source bean, so
     * spans changed through the card also change in the bean.
     */
    public SpannableStringBuilder title;
    public TrendProjectBean project;
    public TrendUserBean user;
    public TrendDonateBean donate;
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
     * Used when the caller knows the project's state and sick flag. It is the only constructor
     * that fills chainId and message, which otherwise stay null.
     */
    public ProjectCommentCard(TrendBean bean, int projectState, boolean isSick){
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
     * Leaves isSick false and chainId and message null, and stores -1 as projectState.
     */
    public ProjectCommentCard(TrendBean bean) {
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
     * Gives the same listener to each TrendLinkSpan in content. Content with no such spans yields
     * an empty array, and nothing changes.
     */
    public void register(TrendItemListener listener) {
        // TextUtils.isEmpty is true for both null and zero length, so a card without content
        // returns before getSpans is called.
        if (TextUtils.isEmpty(this.content))
            return;
        int length = this.content.length();
        if (length <= 0)
            return;
        // The end index is length, so a span on the last character is included.
        // For example, with length 10 the search covers 0 to 10.
        TrendLinkSpan[] linkSpans = this.content.getSpans(0, length, TrendLinkSpan.class);
        for (TrendLinkSpan span : linkSpans)
            span.setListener(listener);
    }

    /**
     * Prints only the inherited BaseCard fields; comment-specific fields such as id or content do
     * not appear.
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
