/*
 * Holds one attachment identifier, read from the attachment_id JSON key.
 */
package com.melsarix.social.bean.account.feedback;

import com.google.gson.annotations.SerializedName;

public class FeedbackAttachmentBean {

    //attachment_id
    @SerializedName("attachment_id")
    public String attachmentId;
}
