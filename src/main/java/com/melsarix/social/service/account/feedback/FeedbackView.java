/*
 * Receives results of feedback submission and of each image upload, the latter keyed by the local
 * file path.
 */
package com.melsarix.social.service.account.feedback;

import com.melsarix.social.bean.account.feedback.FeedbackAttachmentBean;

public interface FeedbackView {
    void onFeedbackSubmitted();

    void onFeedbackError(String message);

    void onImageUploaded(String localPath, FeedbackAttachmentBean bean);

    void onImageUploadError(String localPath, String errMsg);
}
