/*
 * Binds and releases the nine view fields of LoveRadioContributeHeadVH for ButterKnife. bind looks
 * up each id in source through the Finder and casts the view to the field's type, in the order the
 * fields are declared. unbind sets every field back to null. The quoted field names are
 * descriptions the Finder uses in its message when a lookup or cast fails.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioContributeHeadProvider$LoveRadioContributeHeadVH$$ViewBinder<T extends LoveRadioContributeHeadProvider.LoveRadioContributeHeadVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so every id here must exist in the layout
        // the holder is created from.
        view = finder.findRequiredView(source, R.id.tv_love_tip, "field 'tvLoveTip'");
        target.tvLoveTip = finder.castView(view, R.id.tv_love_tip, "field 'tvLoveTip'");
        view = finder.findRequiredView(source, R.id.user_logo, "field 'userLogo'");
        target.userLogo = finder.castView(view, R.id.user_logo, "field 'userLogo'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.tv_help_title, "field 'tvHelpTitle'");
        target.tvHelpTitle = finder.castView(view, R.id.tv_help_title, "field 'tvHelpTitle'");
        view = finder.findRequiredView(source, R.id.tv_love_value, "field 'tvLoveValue'");
        target.tvLoveValue = finder.castView(view, R.id.tv_love_value, "field 'tvLoveValue'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
        target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
        view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
        target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
        view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan'");
        target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
    }

    /**
     * Clearing the fields drops the holder's references to its views, so any view access after
     * unbind meets null.
     */
    @Override public void unbind(T target) {
        target.tvLoveTip = null;
        target.userLogo = null;
        target.tvNickname = null;
        target.tvHelpTitle = null;
        target.tvLoveValue = null;
        target.tvContent = null;
        target.ivZan = null;
        target.tvZan = null;
        target.llZan = null;
    }
}
