/*
 * View callback the question presenter uses to enable or disable submit.
 */
package com.melsarix.social.interaction.project.question;

import com.melsarix.social.interaction.InteractionView;

public interface QuestionStateView extends InteractionView {
    void setSubmitEnabled(boolean enabled);
}
