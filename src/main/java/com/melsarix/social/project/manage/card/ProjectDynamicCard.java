/*
 * Turns a TrendBean into a card for one project trend entry by copying its fields, with the sort
 * fixed at 400. register then gives a TrendItemListener to every TrendLinkSpan inside content, so
 * link taps reach that listener. The assignments copy references only: content, title, images and
 * comments are the same objects as in the bean, so changes through either one show in both.
 */
package com.melsarix.social.project.manage.card;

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

/**
 * Desc. 项目动态card
 */
public class ProjectDynamicCard extends BaseCard {

    @SerializedName("project_uuid")
    public String projectUuid;

    @SerializedName("comment_id")
    public String commentId;
    public String id;
    public int created;
    public String type;
    public String context;
    public String entity;
    public TrendVideoBean video;
    public SpannableStringBuilder title;

    public TrendProjectBean project;

    public TrendUserBean user;

    public TrendDonateBean donate;

    public SpannableStringBuilder content;

    public List<CommonCoverBean> images;

    public List<TrendCommentBean> comments;

    public boolean showMoreComment = false;

    /**
     * bean must not be null. cardId is left at whatever BaseCard gives it, because only sort is
     * set here.
     */
    public ProjectDynamicCard(TrendBean bean) {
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
        // Every card built this way sorts at 400.
        this.sort = 400;
        this.video = bean.video;
    }

    /**
     * Call this after content is final. If content is later replaced, the new spans have no
     * listener until register runs again.
     */
    public void register(TrendItemListener listener) {
        // Null or zero-length content has no spans, so there is nothing to register.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        int length = content.length();
        if (length <= 0) {
            return;
        }
        // The span query covers 0 to length, so a span that starts at the final character is
        // found too.
        TrendLinkSpan[] linkSpans = content.getSpans(0, length, TrendLinkSpan.class);
        // Every link span gets the same listener instance.
        for (TrendLinkSpan span : linkSpans) {
            span.setListener(listener);
        }
    }
}
