/*
 * Screen contract for feedback: told which image path finished uploading or failed.
 */
package com.melsarix.social.interaction.setting.feedback;

import com.melsarix.social.interaction.BaseView;

public interface FeedbackView extends BaseView {

    void onImageUploaded(String path);

    void onImageUploadFailed(String path);
}
