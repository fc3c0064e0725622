/*
 * Attaches a SaleRewardListActivity's step icon, toolbar and reward list to their fields by
 * looking up each id in the source and casting the view; unbind nulls the same three fields.
 */
package com.melsarix.social.ui.activity.publish.sale;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SaleRewardListActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.publish.sale.SaleRewardListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
        target.ivToolbarStep = finder.castView(view, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The list id binds to the field recyclerView; if the view is absent, the error uses this
        // description.
        view = finder.findRequiredView(source, R.id.list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.list, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.ivToolbarStep = null;
        target.toolbar = null;
        target.recyclerView = null;
    }
}
