/*
 * Comment model that renders itself as one styled line: sender name, the reply word and the
 * receiver name when refer is set, then a colon and the body, with both names in one fixed color.
 */
package com.melsarix.social.bean.trend;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * @描述：朋友圈评论Bean
 */
public class TrendCommentBean extends BaseBean {

    @SerializedName("project_uuid")
    public String projectUuid;
    @SerializedName("comment_id")
    public String commentId;
    public boolean refer;
    public String content;

    @SerializedName("reciver")
    public TrendUserBean receive;
    public TrendUserBean sender;

    /**
     * For sender "A", refer true, receive "B" and content "hi", the result is "A回复B:hi" with spans
     * over 0 to 1 and 3 to 4; with no sender the text starts at 回复 or at the colon.
     */
    public SpannableStringBuilder makeSpanText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (sender != null && !TextUtils.isEmpty(sender.nickname)) {
            String senderText = sender.nickname;
            builder.append(senderText);
            builder.setSpan(new ForegroundColorSpan(0xFF4284B6), 0, senderText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The reply word is appended whenever refer is true, even if the receiver is null or has
        // an empty nickname.
        if (refer) {
            builder.append("回复");
            if (receive != null && !TextUtils.isEmpty(receive.nickname)) {
                String receiverText = receive.nickname;
                int index = builder.length();
                builder.append(receiverText);
                int endIndex = index + receiverText.length();
                builder.setSpan(new ForegroundColorSpan(0xFF4284B6), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The colon is always added, so null content still leaves a trailing ":".
        builder.append(":");
        if (content != null) {
            builder.append(content);
        }
        return builder;
    }
}
