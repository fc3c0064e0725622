/*
 * Marker view interface for the hospital apply screen; adds nothing to ProjectView.
 */
package com.melsarix.social.project.love.presenter;

public interface ProjectHospitalApplyView extends ProjectView{

}
