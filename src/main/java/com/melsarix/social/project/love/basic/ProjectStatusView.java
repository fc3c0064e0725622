/*
 * Marker type that adds no methods to ProjectEmptyView.
 */
package com.melsarix.social.project.love.basic;

public interface ProjectStatusView extends ProjectEmptyView {
}
