/*
 * Marker interface that adds nothing to ProjectCardListView2.
 */
package com.melsarix.social.project.love.verify;

public interface ProjectVerifyPresenterView extends ProjectCardListView2 {
}
