/*
 * Presenter contract that adds a single login-check entry point.
 */
package com.melsarix.social.project.c.presenter;

import com.melsarix.social.interaction.Presenter;

public interface ProjectActionView extends Presenter {

    void onLoginCheck();

}
