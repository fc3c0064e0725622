package com.melsarix.social.interaction.presenter.impl;

import com.melsarix.social.interaction.web.WebPresenter;

/**
 * Screen-level presenter contract for the main page; it adds nothing beyond the web presenter
 * contract it extends.
 */
public interface MainPresenter extends WebPresenter {

}
