/*
 * Connects the holder's @Bind fields to views in its item layout and clears them again. bind looks
 * up each id with findRequiredView, which fails with the given field description when the view is
 * missing, and castView converts the view to the field's type. unbind sets all seventeen fields
 * back to null, after which any holder code that reads them gets null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * The type parameter lets this binder serve AppHomeProjectItemVH and any subclass of it.
 */
public class AppHomeNewProjectItemProvider$AppHomeProjectItemVH$$ViewBinder<T extends AppHomeNewProjectItemProvider.AppHomeProjectItemVH> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup reuses the local view before storing the cast result. source is the object whose
     * hierarchy is searched, and the lookups do not depend on one another's order.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the failure message, naming the field that could
        // not be bound.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot =
                finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover =
                finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle =
                finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_project_state, "field 'tvProjectState'");
        target.tvProjectState =
                finder.castView(view, R.id.tv_project_state, "field 'tvProjectState'");
        view = finder.findRequiredView(source, R.id.tv_total_amount_1, "field 'tvTotalAmount1'");
        target.tvTotalAmount1 =
                finder.castView(view, R.id.tv_total_amount_1, "field 'tvTotalAmount1'");
        view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
        target.llMoney =
                finder.castView(view, R.id.ll_money, "field 'llMoney'");
        view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        target.tvCurrentAmount =
                finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        view = finder.findRequiredView(source, R.id.tv_total_amount_2, "field 'tvTotalAmount2'");
        target.tvTotalAmount2 =
                finder.castView(view, R.id.tv_total_amount_2, "field 'tvTotalAmount2'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar =
                finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.tv_review_description, "field 'tvReviewDescription'");
        target.tvReviewDescription =
                finder.castView(view, R.id.tv_review_description, "field 'tvReviewDescription'");
        view = finder.findRequiredView(source, R.id.ll_btn_group, "field 'llBtnGroup'");
        target.llBtnGroup =
                finder.castView(view, R.id.ll_btn_group, "field 'llBtnGroup'");
        view = finder.findRequiredView(source, R.id.tv_share_img, "field 'tvShareImg'");
        target.tvShareImg =
                finder.castView(view, R.id.tv_share_img, "field 'tvShareImg'");
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
        target.tvShare =
                finder.castView(view, R.id.tv_share, "field 'tvShare'");
        view = finder.findRequiredView(source, R.id.tv_big_btn, "field 'tvBigBtn'");
        target.tvBigBtn =
                finder.castView(view, R.id.tv_big_btn, "field 'tvBigBtn'");
        view = finder.findRequiredView(source, R.id.tv_zx_prompt, "field 'tvZxPrompt'");
        target.tvZxPrompt =
                finder.castView(view, R.id.tv_zx_prompt, "field 'tvZxPrompt'");
        view = finder.findRequiredView(source, R.id.rl_title_root, "field 'rlTitleRoot'");
        target.rlTitleRoot =
                finder.castView(view, R.id.rl_title_root, "field 'rlTitleRoot'");
        view = finder.findRequiredView(source, R.id.ll_prompt_detail_root, "field 'llPromptDetailRoot'");
        // The last two fields are the areas the holder later uses as click targets that start a
        // status refresh.
        target.llPromptDetailRoot =
                finder.castView(view, R.id.ll_prompt_detail_root, "field 'llPromptDetailRoot'");
    }

    /**
     * Clears exactly the fields set in bind, so the binder holds no view references after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.llRoot = null;
        target.ivCover = null;
        target.tvTitle = null;
        target.tvProjectState = null;
        target.tvTotalAmount1 = null;
        target.llMoney = null;
        target.tvCurrentAmount = null;
        target.tvTotalAmount2 = null;
        target.progressBar = null;
        target.tvReviewDescription = null;
        target.llBtnGroup = null;
        target.tvShareImg = null;
        target.tvShare = null;
        target.tvBigBtn = null;
        target.tvZxPrompt = null;
        target.rlTitleRoot = null;
        target.llPromptDetailRoot = null;
    }
}
