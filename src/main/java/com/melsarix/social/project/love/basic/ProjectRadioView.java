/*
 * Marker type that takes ReadView's contract unchanged under a project name.
 */
package com.melsarix.social.project.love.basic;

import com.melsarix.social.project.loveradio.ReadView;

public interface ProjectRadioView extends ReadView {
}
