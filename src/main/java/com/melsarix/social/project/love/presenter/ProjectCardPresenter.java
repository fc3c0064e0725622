/*
 * Marker interface that declares nothing beyond ProjectView.
 */
package com.melsarix.social.project.love.presenter;

public interface ProjectCardPresenter extends ProjectView {
}
