/*
 * Feedback screen actions: upload one image given its file path, and submit a finished feedback
 * post.
 */
package com.melsarix.social.service.feedback;

import com.melsarix.social.bean.account.feedback.FeedbackPost;
import com.melsarix.social.service.DestroyListener;

public interface FeedbackPresenter extends DestroyListener {
    void uploadImage(String address);

    void submitFeedback(FeedbackPost post);
}
