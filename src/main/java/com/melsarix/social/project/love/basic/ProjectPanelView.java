/*
 * Marker type that adds no methods to ProjectBaseView.
 */
package com.melsarix.social.project.love.basic;

public interface ProjectPanelView extends ProjectBaseView {
}
