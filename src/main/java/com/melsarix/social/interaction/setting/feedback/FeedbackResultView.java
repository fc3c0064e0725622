/*
 * View that FeedbackPresenter reports to; both methods receive the upload key of one image.
 */
package com.melsarix.social.interaction.setting.feedback;

import com.melsarix.social.interaction.InteractionView;

public interface FeedbackResultView extends InteractionView {
    void showImageUploaded(String url);

    void showError(String key);


}
