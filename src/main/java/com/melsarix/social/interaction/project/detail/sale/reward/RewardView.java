package com.melsarix.social.interaction.project.detail.sale.reward;

import com.melsarix.social.interaction.BaseView;

/**
 * View of a sale project's reward list.
 */
public interface RewardView extends BaseView {
}
