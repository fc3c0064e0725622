/*
 * Presenter contract with a single onSubmitConfirmed call.
 */
package com.melsarix.social.project.love.verify;

import com.melsarix.social.interaction.Presenter;

public interface ProjectSubmitView extends Presenter {

    void onSubmitConfirmed();
}
