/*
 * Callback through which AnimationLayout asks its owner to load the data again after a tap on the
 * error screen.
 */
package com.melsarix.social.ui.view.animation;

public interface AnimationListener {
	void netErrorReload();
}
