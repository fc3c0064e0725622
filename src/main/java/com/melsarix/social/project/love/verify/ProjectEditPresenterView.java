/*
 * Adds cache saving and a pre-review check to ProjectEditView.
 */
package com.melsarix.social.project.love.verify;

public interface ProjectEditPresenterView extends ProjectEditView {
    void saveCache();
    boolean isPreReviewing();
}
