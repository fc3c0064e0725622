/*
 * Base view contract plus a callback that runs when pay is clicked.
 */
package com.melsarix.social.project.love.basic;

public interface ProjectPayView extends ProjectBaseView {
    void onPayClicked();
}
