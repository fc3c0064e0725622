/*
 * Binds the first agreement screen's toolbar: bind looks up the required view by id, casts it and
 * stores it in the activity's field, and unbind clears that field again.
 */
package com.melsarix.social.ui.activity.project.support;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SupportSignProtocolOneActivity$$ViewBinder<T extends SupportSignProtocolOneActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    public void unbind(T target) {
        target.toolbar = null;
    }
}
