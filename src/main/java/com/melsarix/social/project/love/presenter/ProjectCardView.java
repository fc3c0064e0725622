/*
 * Marker view contract for card screens, adding nothing to ProjectView.
 */
package com.melsarix.social.project.love.presenter;

public interface ProjectCardView extends ProjectView {

}
