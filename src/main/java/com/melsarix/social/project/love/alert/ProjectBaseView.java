/*
 * Empty link between ProjectCoreView and the error and tip views.
 */
package com.melsarix.social.project.love.alert;

public interface ProjectBaseView extends ProjectCoreView {

}
