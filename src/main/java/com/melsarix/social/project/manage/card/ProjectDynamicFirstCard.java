/*
 * Builds the first card of a project trend list from a TrendBean, copying the same fields as
 * ProjectDynamicCard and fixing both sort and cardId at 400. One constructor takes a total count
 * and a flag saying whether this is the project management page. The other takes only a trend
 * count. Whichever fields a constructor does not set stay at 0 or false. register gives a
 * TrendItemListener to every TrendLinkSpan in content so that link taps reach it.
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
 * Desc. 项目动态的首个card
 */
public class ProjectDynamicFirstCard extends BaseCard {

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
    //动态数
    public int dynamicCount;
    //传递总数
    public int count;
    //是否是项目管理页面
    public boolean isManage;

    /**
     * Variant with a total count and the management flag. dynamicCount stays 0 with this
     * constructor.
     */
    public ProjectDynamicFirstCard(TrendBean bean, int count, boolean isManage) {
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
        this.sort = 400;
        this.video = bean.video;
        // cardId and sort are both 400 here, unlike ProjectDynamicCard, which sets only sort.
        this.cardId = 400;
        this.count = count;
        this.isManage = isManage;
    }

    /**
     * Variant with only the trend count. count stays 0 and isManage stays false.
     */
    public ProjectDynamicFirstCard(TrendBean bean, int dynamicCount) {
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
        this.sort = 400;
        this.video = bean.video;
        this.cardId = 400;
        this.dynamicCount = dynamicCount;
    }

    /**
     * Must run after content is set, and again whenever content is replaced, because the listener
     * is stored on the span objects themselves.
     */
    public void register(TrendItemListener listener) {
        // Null or empty content has no spans, so the method returns without doing anything.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        int length = content.length();
        if (length <= 0) {
            return;
        }
        // The query ends at length, so a span that starts at the last character gets the
        // listener too.
        TrendLinkSpan[] linkSpans = content.getSpans(0, length, TrendLinkSpan.class);
        // Every link span in the whole text receives the same listener.
        for (TrendLinkSpan span : linkSpans) {
            span.setListener(listener);
        }
    }
}
