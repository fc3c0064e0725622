/*
 * Marker type that adds nothing beyond ProjectToggleView's show or hide contract.
 */
package com.melsarix.social.project.love.basic;

public interface ProjectCheckView extends ProjectToggleView {
}
