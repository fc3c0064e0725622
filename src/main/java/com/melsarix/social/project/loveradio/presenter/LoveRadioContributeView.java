package com.melsarix.social.project.loveradio.presenter;

import com.melsarix.social.project.loveradio.ReadPresenter;

/**
 * Presenter for the contribution list.
 */
public interface LoveRadioContributeView extends ReadPresenter {
    
}
