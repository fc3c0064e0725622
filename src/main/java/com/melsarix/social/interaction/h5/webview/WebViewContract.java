/*
 * Marker interface that adds nothing to H5ActionView; WebViewPresenter implements it.
 */
package com.melsarix.social.interaction.h5.webview;

import com.melsarix.social.interaction.h5.H5ActionView;

public interface WebViewContract extends H5ActionView {
}
