/*
 * Contract for submitting feedback text and uploading image attachments ahead of submission.
 */
package com.melsarix.social.interaction.setting.feedback;

import com.melsarix.social.interaction.Presenter;

public interface FeedbackPresenter extends Presenter {

    void submitFeedback(String input);

    void uploadImage(String path);


}
