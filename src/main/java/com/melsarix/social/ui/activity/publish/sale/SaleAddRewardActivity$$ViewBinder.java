/*
 * Attaches a SaleAddRewardActivity's toolbar, step icon, money, content and limit inputs, hint
 * text and picture list to its fields by looking up each id in the source and casting the view to
 * the field's type. No listeners are set here; unbind nulls all seven fields, so the activity's
 * view references are released.
 */
package com.melsarix.social.ui.activity.publish.sale;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SaleAddRewardActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.publish.sale.SaleAddRewardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
        target.ivToolbarStep = finder.castView(view, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // From here on the field names differ from the ids (money, content, limit, hint,
        // pictures); the description string names the field, so a view absent from the layout is
        // reported against it.
        view = finder.findRequiredView(source, R.id.money, "field 'edtMoney'");
        target.edtMoney = finder.castView(view, R.id.money, "field 'edtMoney'");
        view = finder.findRequiredView(source, R.id.content, "field 'edtContent'");
        target.edtContent = finder.castView(view, R.id.content, "field 'edtContent'");
        view = finder.findRequiredView(source, R.id.limit, "field 'edtLimit'");
        target.edtLimit = finder.castView(view, R.id.limit, "field 'edtLimit'");
        view = finder.findRequiredView(source, R.id.hint, "field 'txtHint'");
        target.txtHint = finder.castView(view, R.id.hint, "field 'txtHint'");
        view = finder.findRequiredView(source, R.id.pictures, "field 'containerPictures'");
        target.containerPictures = finder.castView(view, R.id.pictures, "field 'containerPictures'");
    }

    @Override
    public void unbind(T target) {
        target.ivToolbarStep = null;
        target.toolbar = null;
        target.edtMoney = null;
        target.edtContent = null;
        target.edtLimit = null;
        target.txtHint = null;
        target.containerPictures = null;
    }
}
