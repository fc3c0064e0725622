/*
 * Marker subtype of ReadView with no members of its own.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.project.loveradio.ReadView;

public interface ProjectRadioView extends ReadView {

}
