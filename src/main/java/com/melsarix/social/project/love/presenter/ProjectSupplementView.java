/*
 * Adds no members to ProjectView; it only gives the supplement screen its own type.
 */
package com.melsarix.social.project.love.presenter;

public interface ProjectSupplementView extends ProjectView {
}
