/*
 * Marker subtype of ProjectStateView that declares no members of its own.
 */
package com.melsarix.social.project.love.alert;

public interface ProjectDetailView extends ProjectStateView {

}
