/*
 * Binds CreditStep1Fragment's views for ButterKnife: bind finds the recycler view and submit
 * button by id in the inflated layout and casts them into the fragment's fields, and unbind nulls
 * both fields again.
 */
package com.melsarix.social.project.create.step3.credit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CreditStep1Fragment$$ViewBinder<T extends CreditStep1Fragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, naming the quoted field, when the id is absent from the layout.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mRecyclerView'"), R.id.qsc_swap_recycler_view,
                "field 'mRecyclerView'");
        target.mSubmitBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_commit, "field 'mSubmitBtn'"), R.id.btn_commit, "field 'mSubmitBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSubmitBtn = null;
    }
}
