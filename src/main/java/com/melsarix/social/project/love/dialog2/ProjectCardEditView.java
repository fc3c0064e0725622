/*
 * Adds no methods to ProjectCardView, only a separate type name.
 */
package com.melsarix.social.project.love.dialog2;

public interface ProjectCardEditView extends ProjectCardView {
}
