/*
 * Wires the five bound fields of ProjectSupportLoveAndTogetherActivity to views in its layout,
 * attaches click handling for the confirm button and the pointer icon, and nulls the fields on
 * unbind. No superclass binder is called, so only these fields are bound here.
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

public class ProjectSupportLoveAndTogetherActivity$$ViewBinder<T extends ProjectSupportLoveAndTogetherActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.rv_support_report, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_support_report, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.total, "field 'total'");
        target.total = finder.castView(view, R.id.total, "field 'total'");
        // One required view serves both as the confirm field and as the source of the
        // onClickConfirm clicks.
        view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClickConfirm'");
        target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a fast
        // double tap on confirm calls onClickConfirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClickConfirm();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_pointer, "field 'mIvPointer' and method 'pointer'");
        target.mIvPointer = finder.castView(view, R.id.iv_pointer, "field 'mIvPointer'");
        // The pointer icon uses the same debouncing, so rapid taps do not flip the overlay twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.pointer();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.toolbar = null;
        target.total = null;
        target.confirm = null;
        target.mIvPointer = null;
    }
}
