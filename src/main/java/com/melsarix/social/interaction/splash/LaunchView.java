/*
 * Presenter contract for the launch screen; it adds nothing to Presenter.
 */
package com.melsarix.social.interaction.splash;

import com.melsarix.social.interaction.Presenter;

public interface LaunchView extends Presenter {
}
