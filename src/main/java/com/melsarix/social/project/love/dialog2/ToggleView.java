/*
 * Adds an id-keyed visibility toggle event to ImageCardView.
 */
package com.melsarix.social.project.love.dialog2;

public interface ToggleView extends ImageCardView {
    void onItemToggled(int id, boolean visible);
}
