/*
 * Binds the policy fragment's swipe recycler view from the inflated view by resource id, and
 * unbind sets that field back to null.
 */
package com.melsarix.social.ui.activity.insurance.main.fragment.policy;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

@SuppressWarnings("All")
public class MyInsuranceMainPolicyFragment$$ViewBinder<T extends MyInsuranceMainPolicyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id or a view of the wrong type fails here, and the quoted field name is
        // included in the error.
        target.mQscSwapRecyclerView = (QSCSwapRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'"), R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mQscSwapRecyclerView = null;
    }
}
