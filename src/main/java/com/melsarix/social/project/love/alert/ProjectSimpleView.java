/*
 * Minimal interaction view that can show a loading state and an error message.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.interaction.InteractionView;

public interface ProjectSimpleView extends InteractionView {

    void showLoading();

    void showError(String message);
}
