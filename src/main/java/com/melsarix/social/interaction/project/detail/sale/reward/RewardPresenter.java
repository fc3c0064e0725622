package com.melsarix.social.interaction.project.detail.sale.reward;

import com.melsarix.social.interaction.Presenter;

/**
 * Presenter of a sale project's reward list.
 */
public interface RewardPresenter extends Presenter {
}
