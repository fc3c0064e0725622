package com.melsarix.social.project.love.dialog2;

/**
 * Marker type; it adds nothing beyond ImageCardView.
 */
public interface ProjectBaseView extends ImageCardView {
}
