/*
 * Wires the activity's annotated view fields. bind looks up each id in the source, casts the found
 * view to the field's type and stores it on the target; unbind clears the same five fields. The
 * quoted field names only label the failure messages.
 */
package com.melsarix.social.project.manage.pages;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class HelpRecordListActivity$$ViewBinder<T extends HelpRecordListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing id instead of returning null, so every bound field
        // is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
        target.recyclerView = (QSCSwapRecyclerView) finder.castView(view, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
        target.tvHelp = (TextView) finder.castView(view, R.id.tv_help, "field 'tvHelp'");

        view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'llTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be released even while the activity object is still
        // referenced.
        target.toolbar = null;
        target.recyclerView = null;
        target.tvCount = null;
        target.tvHelp = null;
        target.llTitle = null;
    }
}
