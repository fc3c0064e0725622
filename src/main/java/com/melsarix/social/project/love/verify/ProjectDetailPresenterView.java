/*
 * Adds no methods to ProjectCardCallback, only a separate type name.
 */
package com.melsarix.social.project.love.verify;

public interface ProjectDetailPresenterView extends ProjectCardCallback {
}
