/*
 * Marker interface that adds no methods to ProjectCardView.
 */
package com.melsarix.social.project.love.listener;

public interface ProjectCardPageView extends ProjectCardView {
}
