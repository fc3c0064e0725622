/*
 * Marker subtype of ProjectResultView that keeps its showResult callback unchanged.
 */
package com.melsarix.social.project.love.alert;

public interface ProjectSubmitView extends ProjectResultView {

}
