/*
 * Adds an error message channel on top of the ProjectBaseView chain.
 */
package com.melsarix.social.project.love.alert;

public interface ProjectErrorView extends ProjectBaseView {
    void showError(String message);
}
