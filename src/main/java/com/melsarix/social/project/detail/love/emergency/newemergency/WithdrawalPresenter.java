package com.melsarix.social.project.detail.love.emergency.newemergency;

import com.melsarix.social.project.love.verify.ProjectCardCallback;

/**
 * Presenter of the withdrawal request screen, handed to the base verify fragment as its card callback.
 */
public interface WithdrawalPresenter extends ProjectCardCallback {
}
