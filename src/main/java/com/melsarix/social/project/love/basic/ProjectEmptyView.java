/*
 * Marker type that adds nothing to ProjectBaseView and is the parent of the error and status
 * views.
 */
package com.melsarix.social.project.love.basic;

public interface ProjectEmptyView extends ProjectBaseView {
}
