/*
 * Marker subtype of ProjectCoreView that declares no members.
 */
package com.melsarix.social.project.love.alert;

public interface ProjectEmptyView extends ProjectCoreView {

}
