/*
 * Fills each ItemVH field by looking up its id in the row and casting the view to the field's
 * type, and clears all eight fields on unbind. Every lookup is required, so a layout missing any
 * id fails at bind time. After unbind, the holder must be bound again before onBindViewHolder uses
 * it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectLoveNoticeItemProvider$ItemVH$$ViewBinder<T extends ProjectLoveNoticeItemProvider.ItemVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_notice_value, "field 'tvNoticeValue'");
        target.tvNoticeValue = finder.castView(view, R.id.tv_notice_value, "field 'tvNoticeValue'");
        view = (View) finder.findRequiredView(source, R.id.tv_me, "field 'tvMe'");
        target.tvMe = finder.castView(view, R.id.tv_me, "field 'tvMe'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
        view = (View) finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
        // The id and the field name differ here. The description string names the field, and that
        // is what an error message would show.
        view = (View) finder.findRequiredView(source, R.id.rl_notice, "field 'rlLoveValue'");
        target.rlLoveValue = finder.castView(view, R.id.rl_notice, "field 'rlLoveValue'");
    }

    @Override
    public void unbind(T target) {
        target.tvNumber = null;
        target.ivAvatar = null;
        target.tvNoticeValue = null;
        target.tvMe = null;
        target.tvName = null;
        target.tvDescription = null;
        target.tvValue = null;
        target.rlLoveValue = null;
    }
}
