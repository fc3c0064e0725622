/*
 * Wires the sale support screen's views into the activity's fields once its layout is inflated.
 * bind looks up each required view by id, casts it to the field's type and stores it. For the
 * confirm button and the pointer image it also attaches a click listener that calls the activity's
 * handler. unbind clears the same five fields so the activity stops holding the views, while the
 * listeners stay on the views themselves.
 */
package com.melsarix.social.ui.activity.project.support;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectSupportSaleActivity$$ViewBinder<T extends ProjectSupportSaleActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_support_report, "field 'recyclerView'"), R.id.rv_support_report, "field 'recyclerView'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'");
        // The confirm view is kept in a local so that one instance both fills the field and
        // receives the listener, and the description names both uses in the error raised if the id
        // is missing.
        View view = (View) finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClickConfirm'");
        target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
        // A debouncing listener drops a tap that arrives in quick succession after another one, so
        // a double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_pointer, "field 'mIvPointer' and method 'pointer'");
        target.mIvPointer = (ImageView) finder.castView(view, R.id.iv_pointer, "field 'mIvPointer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.pointer();
            }
        });
    }

    public void unbind(T target) {
        target.recyclerView = null;
        target.toolbar = null;
        target.total = null;
        target.confirm = null;
        target.mIvPointer = null;
    }
}
