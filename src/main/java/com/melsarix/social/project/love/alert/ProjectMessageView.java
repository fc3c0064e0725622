/*
 * Interaction view whose only addition is an error message channel.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.interaction.InteractionView;

public interface ProjectMessageView extends InteractionView {

    void showError(String message);
}
