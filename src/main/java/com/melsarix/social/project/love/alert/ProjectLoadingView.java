/*
 * Marker type adding nothing beyond ProjectStateView's loading visibility toggle.
 */
package com.melsarix.social.project.love.alert;

public interface ProjectLoadingView extends ProjectStateView {
}
