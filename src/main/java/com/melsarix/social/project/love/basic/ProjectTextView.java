/*
 * Marker type that adds nothing to ProjectToggleView's show or hide contract.
 */
package com.melsarix.social.project.love.basic;

public interface ProjectTextView extends ProjectToggleView {
}
