/*
 * Fills the activity's bound view fields from the inflated layout, and clears them again on
 * unbind.
 */
package com.melsarix.social.project.loveradio;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ReadBaseActivity$$ViewBinder<T extends ReadBaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup requires the view to be present in source and uses the quoted field name in
        // its failure message.
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'barTool'");
        target.barTool = finder.castView(view, R.id.tool_bar, "field 'barTool'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
        target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same three fields that bind set.
        target.barTool = null;
        target.list = null;
        target.llParent = null;
    }
}
