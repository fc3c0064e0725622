/*
 * Finds the toolbar and the swipe recycler view in the source by resource id, casts each one to
 * its field type and stores it on the list activity. unbind sets both fields back to null, so the
 * activity stops holding the views.
 */
package com.melsarix.social.ui.activity.insurance.list;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

@SuppressWarnings("All")
public class MyInsurancePolicyListActivity$$ViewBinder<T extends MyInsurancePolicyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails on a missing id, and the quoted field name appears in that error.
        // castView reports a wrong view type the same way.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.rvInsuranceList = (QSCSwapRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'rvInsuranceList'"), R.id.qsc_swap_recycler_view, "field 'rvInsuranceList'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rvInsuranceList = null;
    }
}
