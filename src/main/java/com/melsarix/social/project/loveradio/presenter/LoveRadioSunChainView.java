/*
 * Presenter contract for the sun chain list: item clicks by position, and its type string.
 */
package com.melsarix.social.project.loveradio.presenter;

import com.melsarix.social.project.loveradio.ReadPresenter;

public interface LoveRadioSunChainView extends ReadPresenter {

    void onItemClick(int position);

    String getType();
}
