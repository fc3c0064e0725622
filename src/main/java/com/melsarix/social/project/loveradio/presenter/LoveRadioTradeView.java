/*
 * Declares the same two members as the sun chain contract: clicks by position, and a type string.
 */
package com.melsarix.social.project.loveradio.presenter;

import com.melsarix.social.project.loveradio.ReadPresenter;

public interface LoveRadioTradeView extends ReadPresenter {

    void onItemClick(int position);

    String getType();
}
