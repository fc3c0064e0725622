/*
 * View callbacks the update presenter drives: a success signal and toggling the submit control.
 */
package com.melsarix.social.interaction.project.update;

import com.melsarix.social.interaction.InteractionView;

public interface UpdateStateView extends InteractionView {
    void showSuccess();

    void setSubmitEnabled(boolean enabled);
}
