/*
 * Marker interface that adds no methods to InteractionView.
 */
package com.melsarix.social.project.love.dialog.custom;

import com.melsarix.social.interaction.InteractionView;

public interface WheelSelectListener extends InteractionView {
}
