/*
 * Submits a feedback post and uploads its images one path at a time; results go to FeedbackView.
 */
package com.melsarix.social.service.account.feedback;

import com.melsarix.social.bean.account.feedback.FeedbackPost;
import com.melsarix.social.service.ServiceLifecycle;

public interface FeedbackPresenter extends ServiceLifecycle {
    void submitFeedback(FeedbackPost feedbackPost);

    void uploadImage(String imagePath);
}
