/*
 * Interaction view with a single no-argument confirmation callback, onConfirm3.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.interaction.InteractionView;

public interface ProjectRefreshView extends InteractionView {

    void onConfirm3();
}
