package com.melsarix.social.home.card.item;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

/**
 * One of my projects on the home page, as the app home endpoint sends it. abVersion "b" shows it
 * in the new layout (AppHomeNewProjectItemCard).
 */
public class AppHomeProjectItemCard extends BaseCard {

    public String uuid;
    public String template;
    public String title;
    public String description;
    public String state;
    public String progress;
    public String total_amount;
    public String current_amount;
    public String support_count;
    public String share_count;
    public String create_timestamp;
    public String withdraw_url;
    public List<CommonCoverBean> cover;
    public List<Comment> comment;
    public PropertyInfo property;
    @SerializedName("pre_review_status")
    public String preReviewStatus;
    @SerializedName("ab_version")
    public String abVersion;

    /** Comment shown last by getSpannableCommentString; each call moves on to the next one. */
    private transient int commentIndex = -1;

    public AppHomeProjectItemCard() {
        cardType = TYPE_APP_HOME_PROJECT_CARD;
    }

    public boolean funding() {
        return "funding".equals(state);
    }

    public String getCoverImage() {
        if (cover == null || cover.isEmpty() || cover.get(0) == null) {
            return null;
        }
        CommonCoverBean first = cover.get(0);
        return first.thumb != null ? first.thumb : first.image;
    }

    /**
     * The next comment as "nickname：content", the nickname in the accent colour; the comments
     * take turns, one per call.
     */
    public CharSequence getSpannableCommentString(Context context) {
        if (comment == null || comment.isEmpty()) {
            return "";
        }
        commentIndex = (commentIndex + 1) % comment.size();
        Comment c = comment.get(commentIndex);
        String name = c.nickname == null ? "" : c.nickname;
        String content = c.content == null ? "" : c.content;
        SpannableString text = new SpannableString(name + "：" + content);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8A00")), 0, name.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static class Comment {
        public String nickname;
        public String content;
    }

    /** Credit (property) information step: version and status of the filled-in form. */
    public static class PropertyInfo {
        public String version;
        public String status;
    }

    protected void copyFrom(AppHomeProjectItemCard other) {
        uuid = other.uuid;
        template = other.template;
        title = other.title;
        description = other.description;
        state = other.state;
        progress = other.progress;
        total_amount = other.total_amount;
        current_amount = other.current_amount;
        support_count = other.support_count;
        share_count = other.share_count;
        create_timestamp = other.create_timestamp;
        withdraw_url = other.withdraw_url;
        cover = other.cover;
        comment = other.comment;
        property = other.property;
        preReviewStatus = other.preReviewStatus;
        abVersion = other.abVersion;
        uri = other.uri;
        sort = other.sort;
    }
}
