/*
 * Contract for the project-question presenter: read the launching intent, then submit content, a
 * phone number, a result flag and uploaded images.
 */
package com.melsarix.social.interaction.project.question;

import android.content.Intent;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.interaction.Interaction;

import java.util.List;

public interface QuestionView extends Interaction {
    void handleIntent(Intent intent);

    void submit(String content, String phone, boolean result, List<ImageBean> images);
}
