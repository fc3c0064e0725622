/*
 * Fills the five IconTwoRowVh view fields from the row by id, with one required lookup and cast
 * per field, in the order the fields are declared. A missing id throws during bind with a message
 * naming the field. A view of the wrong type fails in the cast. unbind sets every field back to
 * null so the holder no longer references the views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class IconTwoRowProvider$IconTwoRowVh$$ViewBinder<T extends IconTwoRowProvider.IconTwoRowVh>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
        target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
        view = finder.findRequiredView(source, R.id.iv_rotate_icon, "field 'ivRotateIcon'");
        target.ivRotateIcon = finder.castView(view, R.id.iv_rotate_icon, "field 'ivRotateIcon'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.ivRotateIcon = null;
        target.tvAmount = null;
    }
}
