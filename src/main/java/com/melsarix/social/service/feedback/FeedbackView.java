/*
 * Callbacks FeedbackService invokes on the Android main thread; both image callbacks carry the
 * uploaded file's path.
 */
package com.melsarix.social.service.feedback;

import com.melsarix.social.bean.account.feedback.FeedbackAttachmentBean;

public interface FeedbackView {
    void onImageUploaded(String address, FeedbackAttachmentBean attachment);

    void onImageUploadError(String address, String msg);

    void onFeedbackSuccess();

    void onFeedbackError(String msg);
}
