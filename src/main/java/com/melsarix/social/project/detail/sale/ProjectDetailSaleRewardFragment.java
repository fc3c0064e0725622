/*
 * Shows a sale project's reward list inside the project detail sale screen. onCreate builds a
 * reward presenter bound to this fragment as its view. initListeners puts the reward adapter into
 * the inherited list. Load-more is switched off after the parent's own setup.
 */
package com.melsarix.social.project.detail.sale;

import android.os.Bundle;

import com.melsarix.social.interaction.project.detail.sale.reward.RewardPresenter;
import com.melsarix.social.interaction.project.detail.sale.reward.RewardPresenterImpl;
import com.melsarix.social.interaction.project.detail.sale.reward.RewardView;

public class ProjectDetailSaleRewardFragment extends ProjectDetailSaleFragment implements RewardView {

    private RewardPresenter presenter;
    private ProjectDetailSaleRewardAdapter rewardAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its RewardView and the fragment's context at
        // creation time.
        presenter = new RewardPresenterImpl(getContext(), this);
    }

    @Override
    protected void initLoadMore() {
        super.initLoadMore();
        // Runs after super, so the parent's load-more setup cannot turn it back on and the list
        // shows no load-more trigger.
        mQscSwapRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void initListeners() {
        rewardAdapter = new ProjectDetailSaleRewardAdapter(getContext());
        // Hands the adapter to the parent, which attaches it to the list it manages.
        setAdapter(rewardAdapter);
    }

    @Override
    protected void initContent() {

    }

    protected void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        loadRewards();
    }

    private void loadRewards() {
    }
}
