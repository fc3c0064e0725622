/*
 * Connects a DetailLoveReportVH to its layout by storing the report text view in the holder and
 * sending its clicks, debounced, to onClickReport. The report view is also held in a field of its
 * own so unbind can remove its listener after clearing the holder field. Unbind then drops the
 * target and refuses a second call with IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailLoveReportProvider$DetailLoveReportVH_ViewBinding<T extends ProjectDetailLoveReportProvider.DetailLoveReportVH> implements Unbinder {
    protected T target;

    private View tvReportView;

    public ProjectDetailLoveReportProvider$DetailLoveReportVH_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClickReport'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReport();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvReport = null;


        // Removing the listener ends the view's reference to the holder, so the holder can be
        // released with the binding.
        tvReportView.setOnClickListener(null);
        tvReportView = null;


        this.target = null;
    }
}
