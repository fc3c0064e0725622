/*
 * Marker subtype of ProjectToggleView that declares no members of its own.
 */
package com.melsarix.social.project.cards;

import com.melsarix.social.project.love.basic.ProjectToggleView;

public interface LoveProjectView extends ProjectToggleView {}
