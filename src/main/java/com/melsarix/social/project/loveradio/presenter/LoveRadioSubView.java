/*
 * Marker interface for love-radio sub-screens; it adds nothing to ReadPresenter.
 */
package com.melsarix.social.project.loveradio.presenter;

import com.melsarix.social.project.loveradio.ReadPresenter;

public interface LoveRadioSubView extends ReadPresenter {

}
