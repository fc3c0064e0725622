/*
 * Fills and clears the view fields of UserPersonalizationVh through ButterKnife's Finder. bind
 * looks up each view by id in source and casts it to the field's type. unbind sets every field
 * back to null. Both methods must cover the same eleven fields, and bind only works on a view
 * hierarchy that contains all of these ids.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class UserNewPersonalizationProvider$UserPersonalizationVh$$ViewBinder<T extends UserNewPersonalizationProvider.UserPersonalizationVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is missing, so every
        // id here must exist in the inflated layout. castView likewise fails when the view's type
        // does not match the field.
        view = finder.findRequiredView(source, R.id.tv_card_title, "field 'tvCardTitle'");
        target.tvCardTitle = finder.castView(view, R.id.tv_card_title, "field 'tvCardTitle'");
        view = finder.findRequiredView(source, R.id.img_thumbnail, "field 'imgThumbnail'");
        target.imgThumbnail = finder.castView(view, R.id.img_thumbnail, "field 'imgThumbnail'");
        view = finder.findRequiredView(source, R.id.tv_project_title, "field 'tvProjectTitle'");
        target.tvProjectTitle = finder.castView(view, R.id.tv_project_title, "field 'tvProjectTitle'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
        view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        view = finder.findRequiredView(source, R.id.tv_create_spread_pictures, "field 'btnCreateSpreadPictures'");
        target.btnCreateSpreadPictures = finder.castView(view, R.id.tv_create_spread_pictures, "field 'btnCreateSpreadPictures'");
        view = finder.findRequiredView(source, R.id.tv_common_action, "field 'btnCommonAction'");
        target.btnCommonAction = finder.castView(view, R.id.tv_common_action, "field 'btnCommonAction'");
        view = finder.findRequiredView(source, R.id.ll_project_card_root, "field 'llProjectCardRoot'");
        target.llProjectCardRoot = finder.castView(view, R.id.ll_project_card_root, "field 'llProjectCardRoot'");
        view = finder.findRequiredView(source, R.id.tv_zx_prompt_detail, "field 'tvZxPromptDetail'");
        target.tvZxPromptDetail = finder.castView(view, R.id.tv_zx_prompt_detail, "field 'tvZxPromptDetail'");
        view = finder.findRequiredView(source, R.id.ll_btn_root, "field 'llBtnRoot'");
        target.llBtnRoot = finder.castView(view, R.id.ll_btn_root, "field 'llBtnRoot'");
        view = finder.findRequiredView(source, R.id.ll_project_abstract, "field 'llProjectAbstract'");
        target.llProjectAbstract = finder.castView(view, R.id.ll_project_abstract, "field 'llProjectAbstract'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views. Any later use of them
        // sees null until bind runs again.
        target.tvCardTitle = null;
        target.imgThumbnail = null;
        target.tvProjectTitle = null;
        target.tvTotalAmount = null;
        target.tvCurrentAmount = null;
        target.btnCreateSpreadPictures = null;
        target.btnCommonAction = null;
        target.llProjectCardRoot = null;
        target.tvZxPromptDetail = null;
        target.llBtnRoot = null;
        target.llProjectAbstract = null;
    }
}
