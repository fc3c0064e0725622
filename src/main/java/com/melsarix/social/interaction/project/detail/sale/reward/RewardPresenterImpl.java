package com.melsarix.social.interaction.project.detail.sale.reward;

import android.content.Context;

import com.melsarix.social.interaction.BasePresenter;

/**
 * Presenter of a sale project's reward list; the list asks it for nothing yet.
 */
public class RewardPresenterImpl extends BasePresenter implements RewardPresenter {

    private RewardView view;

    public RewardPresenterImpl(Context context, RewardView view) {
        super(context);
        this.view = view;
    }
}
