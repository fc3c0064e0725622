/*
 * Adds no methods to ProjectVerifyPresenterView, only a separate type name.
 */
package com.melsarix.social.project.love.verify;

public interface ProjectCollectView extends ProjectVerifyPresenterView {
}
