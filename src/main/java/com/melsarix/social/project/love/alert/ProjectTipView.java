/*
 * Marker subtype of ProjectBaseView that declares no members of its own.
 */
package com.melsarix.social.project.love.alert;

public interface ProjectTipView extends ProjectBaseView {

}
