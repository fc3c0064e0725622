package com.melsarix.social.interaction.presenter.impl;

import com.melsarix.social.interaction.web.WebView2;

/**
 * View contract for presenter-backed screens; it only reuses the WebView2 contract.
 */
public interface PresenterView extends WebView2 {

}
