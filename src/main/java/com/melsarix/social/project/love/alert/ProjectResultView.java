/*
 * Adds a title-and-message result display to the ProjectCoreView chain.
 */
package com.melsarix.social.project.love.alert;

public interface ProjectResultView extends ProjectCoreView {

    void showResult(String title, String message);
}
