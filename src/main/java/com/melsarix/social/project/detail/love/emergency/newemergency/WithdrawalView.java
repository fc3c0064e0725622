package com.melsarix.social.project.detail.love.emergency.newemergency;

import com.melsarix.social.project.love.basic.ProjectToggleView;

/**
 * View of the withdrawal request screen; the card list and tip switch come from ProjectToggleView.
 */
public interface WithdrawalView extends ProjectToggleView {
}
