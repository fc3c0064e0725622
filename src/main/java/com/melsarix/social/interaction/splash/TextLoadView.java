/*
 * Presenter contract for loading the comment timeline and marking comments read.
 */
package com.melsarix.social.interaction.splash;

import com.melsarix.social.interaction.Presenter;

public interface TextLoadView extends Presenter {

    void loadText();

    void onTextLoaded(String action);

}
