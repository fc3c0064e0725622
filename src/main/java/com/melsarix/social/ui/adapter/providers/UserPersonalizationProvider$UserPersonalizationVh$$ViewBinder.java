/*
 * Connects the view fields of UserPersonalizationVh to views in the inflated card layout, and
 * clears them again. bind looks up each id in source with findRequiredView, then castView converts
 * the result to the field's type. Both calls use the description string to name the field in their
 * error. unbind sets every field back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class UserPersonalizationProvider$UserPersonalizationVh$$ViewBinder<T extends UserPersonalizationProvider.UserPersonalizationVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch variable reused for each lookup before the result is cast and stored.
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        view = finder.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
        // vBottom is declared as a plain View, so the found view is assigned without castView;
        // vLine below is handled the same way.
        target.vBottom = view;
        view = finder.findRequiredView(source, R.id.img_triangle, "field 'imgTriangle'");
        target.imgTriangle = finder.castView(view, R.id.img_triangle, "field 'imgTriangle'");
        view = finder.findRequiredView(source, R.id.ll_project_root, "field 'llProjectRoot'");
        target.llProjectRoot = finder.castView(view, R.id.ll_project_root, "field 'llProjectRoot'");
        view = finder.findRequiredView(source, R.id.img_thumbnail, "field 'imgThumbnail'");
        target.imgThumbnail = finder.castView(view, R.id.img_thumbnail, "field 'imgThumbnail'");
        view = finder.findRequiredView(source, R.id.tv_project_title, "field 'tvProjectTitle'");
        target.tvProjectTitle = finder.castView(view, R.id.tv_project_title, "field 'tvProjectTitle'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
        view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        view = finder.findRequiredView(source, R.id.tv_audit_status_describe, "field 'tvAuditStatusDescribe'");
        target.tvAuditStatusDescribe = finder.castView(view, R.id.tv_audit_status_describe, "field 'tvAuditStatusDescribe'");
        view = finder.findRequiredView(source, R.id.tv_create_spread_pictures, "field 'btnCreateSpreadPictures'");
        target.btnCreateSpreadPictures = finder.castView(view, R.id.tv_create_spread_pictures, "field 'btnCreateSpreadPictures'");
        view = finder.findRequiredView(source, R.id.tv_common_action, "field 'btnCommonAction'");
        target.btnCommonAction = finder.castView(view, R.id.tv_common_action, "field 'btnCommonAction'");
        view = finder.findRequiredView(source, R.id.ll_project_card_root, "field 'llProjectCardRoot'");
        target.llProjectCardRoot = finder.castView(view, R.id.ll_project_card_root, "field 'llProjectCardRoot'");
        view = finder.findRequiredView(source, R.id.tv_project_state_auditing, "field 'tvProjectStateAuditing'");
        target.tvProjectStateAuditing = finder.castView(view, R.id.tv_project_state_auditing, "field 'tvProjectStateAuditing'");
        view = finder.findRequiredView(source, R.id.tv_zx_prompt_detail, "field 'tvZxPromptDetail'");
        target.tvZxPromptDetail = finder.castView(view, R.id.tv_zx_prompt_detail, "field 'tvZxPromptDetail'");
        view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.vLine = view;
        view = finder.findRequiredView(source, R.id.ll_btn_root, "field 'llBtnRoot'");
        target.llBtnRoot = finder.castView(view, R.id.ll_btn_root, "field 'llBtnRoot'");
        view = finder.findRequiredView(source, R.id.ll_project_abstract, "field 'llProjectAbstract'");
        target.llProjectAbstract = finder.castView(view, R.id.ll_project_abstract, "field 'llProjectAbstract'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to its views; any use of a field after
        // unbind sees null.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.ivArrow = null;
        target.llItem = null;
        target.vBottom = null;
        target.imgTriangle = null;
        target.llProjectRoot = null;
        target.imgThumbnail = null;
        target.tvProjectTitle = null;
        target.tvTotalAmount = null;
        target.tvCurrentAmount = null;
        target.tvAuditStatusDescribe = null;
        target.btnCreateSpreadPictures = null;
        target.btnCommonAction = null;
        target.llProjectCardRoot = null;
        target.tvProjectStateAuditing = null;
        target.tvZxPromptDetail = null;
        target.vLine = null;
        target.llBtnRoot = null;
        target.llProjectAbstract = null;
    }
}
