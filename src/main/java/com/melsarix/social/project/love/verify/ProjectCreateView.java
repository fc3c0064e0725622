/*
 * Adds no methods to ProjectEditView, only a separate type name.
 */
package com.melsarix.social.project.love.verify;

public interface ProjectCreateView extends ProjectEditView {
}
