/*
 * Marker interface that declares nothing beyond ProjectCardView.
 */
package com.melsarix.social.project.love.presenter;

public interface ProjectBasePresenter extends ProjectCardView {
}
