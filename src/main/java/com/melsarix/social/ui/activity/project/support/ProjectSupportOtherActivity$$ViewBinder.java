/*
 * Wires ProjectSupportOtherActivity's fields to the views in its layout and attaches the confirm
 * click listener. bind finds each required id, casts the view and stores it on the target, failing
 * with an exception when a view is missing. unbind clears the four fields.
 */
package com.melsarix.social.ui.activity.project.support;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSupportOtherActivity$$ViewBinder<T extends ProjectSupportOtherActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_support_report, "field 'recyclerView'"), R.id.rv_support_report, "field 'recyclerView'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'");
        // The confirm view is looked up once and used both as the confirm field and as the click
        // target, so both refer to the same button.
        View view = (View) finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClickConfirm'");
        target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
        view.setOnClickListener(new ConfirmClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The listener set on confirm stays attached; only the field references are cleared.
        target.recyclerView = null;
        target.toolbar = null;
        target.total = null;
        target.confirm = null;
    }
}
