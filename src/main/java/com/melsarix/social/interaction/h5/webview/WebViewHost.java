/*
 * Marker interface that extends H5ContainerView without adding any methods.
 */
package com.melsarix.social.interaction.h5.webview;

import com.melsarix.social.interaction.h5.H5ContainerView;

public interface WebViewHost extends H5ContainerView {
}
