/*
 * Holds one feed item as built by TrendBeanParser, with title and content already turned into
 * styled text. Links in content stay inert until register supplies a listener, so code that shows
 * content needs to call it first; toString prints every field.
 */
package com.melsarix.social.bean.trend;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.interaction.trend.TrendItemListener;

import java.util.List;

/**
 * @描述：朋友圈 - item
 */
public class TrendBean extends BaseBean {
    /**
     * TrendBeanParser sets block, lovePoint and addedLovePoint to -1 when their keys are missing
     * or null; a bean built any other way starts them at 0.
     */
    public int block;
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
    public TrendVideoBean video;
    public TrendProjectBean project;
    public TrendUserBean user;
    public TrendDonateBean donate;
    /**
     * Each inner array of the JSON content becomes one line, with lines joined by newlines and
     * TrendLinkSpan ranges where a piece had both a color and a url.
     */
    public SpannableStringBuilder content;
    public List<CommonCoverBean> images;
    public List<TrendCommentBean> comments;
    /**
     * TrendBeanParser sets this when comments holds 5 or more entries; it stays false for a null
     * list.
     */
    public boolean showMoreComment = false;
    @SerializedName("added_love_point")
    public int addedLovePoint;
    @SerializedName("love_point")
    public int lovePoint;
    @SerializedName("chain_id")
    public String chainId;
    public String message;

    /**
     * Gives every TrendLinkSpan and LinkSpan in content the listener, so links do nothing on click
     * until this is called.
     */
    public void register(TrendItemListener listener) {
        // isEmpty covers both null content and length zero, so a bean without content returns
        // before any span lookup.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        final int size = content.length();
        if (size <= 0) {
            return;
        }
        // The end index is size, so a span covering only the last character is found too.
        TrendLinkSpan[] spans = content.getSpans(0, size, TrendLinkSpan.class);
        for (TrendLinkSpan span : spans) {
            // Overwrites the span's listener field, so a second register call points these spans
            // at the new listener.
            span.setListener(listener);
        }
        for (LinkSpan span : content.getSpans(0, size, LinkSpan.class)) {
            // Given a method reference bound to this listener's onItemClick2, not the listener
            // itself.
            span.setListener(listener::onItemClick2);
        }
    }

    @Override
    public String toString() {
        return "TrendBean{" +
                "block=" + block +
                ", projectUuid='" + projectUuid + '\'' +
                ", commentId='" + commentId + '\'' +
                ", id='" + id + '\'' +
                ", created=" + created +
                ", type='" + type + '\'' +
                ", context='" + context + '\'' +
                ", entity='" + entity + '\'' +
                ", title=" + title +
                ", video=" + video +
                ", project=" + project +
                ", user=" + user +
                ", donate=" + donate +
                ", content=" + content +
                ", images=" + images +
                ", comments=" + comments +
                ", showMoreComment=" + showMoreComment +
                ", addedLovePoint=" + addedLovePoint +
                ", lovePoint=" + lovePoint +
                ", chainId='" + chainId + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
