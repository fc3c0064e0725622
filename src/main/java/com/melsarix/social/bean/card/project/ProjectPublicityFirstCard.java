/*
 * Wraps a TrendBean as a project-publicity card: the constructor copies the bean's fields into
 * this card's own public fields and sets sort to 91. Reference fields such as content, title,
 * images and comments are assigned, not copied, so the card and the bean share those objects.
 * register walks the TrendLinkSpan objects inside content and hands each one the given listener,
 * so it reaches only the spans present when it runs.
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

public class ProjectPublicityFirstCard extends BaseCard {
    public ProjectPublicityFirstCard(TrendBean bean) {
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
        // Field initializers such as showMoreComment = false run before this constructor body, so
        // the bean's value copied here is the one that remains.
        showMoreComment = bean.showMoreComment;
        sort = 91;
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
    public List<CommonCoverBean> images;
    public TrendProjectBean project;//动态对应项目
    public SpannableStringBuilder title;//动态标题
    public List<TrendCommentBean> comments;//动态评论数组
    public boolean showMoreComment = false;

    /**
     * A null or empty content returns before getSpans is called, so no listener is set on
     * anything.
     */
    public void register(TrendItemListener listener) {
        if (TextUtils.isEmpty(content)) return;
        int len = content.length();
        if (len <= 0) return;
        // The query ends at len, so a span lying wholly on the final character is matched too,
        // because getSpans returns spans that overlap the range.
        TrendLinkSpan[] spans = content.getSpans(0, len, TrendLinkSpan.class);
        for (TrendLinkSpan span : spans) {
            span.setListener(listener);
        }
    }
}
