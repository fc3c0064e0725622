/*
 * Binds ProjectProveRelationActivity's toolbar and relation ListView to their ids, failing when
 * either view is missing or of another type. unbind clears both fields.
 */
package com.melsarix.social.ui.activity.project.prove;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectProveRelationActivity$$ViewBinder<T extends ProjectProveRelationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // lv_prove must be a ListView, since the adapter is set on it through that type.
        view = finder.findRequiredView(source, R.id.lv_prove, "field 'lvProve'");
        target.lvProve = (ListView) finder.castView(view, R.id.lv_prove, "field 'lvProve'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.lvProve = null;
    }
}
