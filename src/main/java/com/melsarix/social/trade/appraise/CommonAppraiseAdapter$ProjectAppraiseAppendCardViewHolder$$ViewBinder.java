/*
 * Looks up the date text, append text and photo grid of a project appraisal append card, stores
 * them in the holder and clears them on unbind. The holder's constructor sets a layout manager and
 * a nested adapter on the grid right after binding, so the grid field must be assigned by bind.
 */
package com.melsarix.social.trade.appraise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonAppraiseAdapter$ProjectAppraiseAppendCardViewHolder$$ViewBinder<T extends CommonAppraiseAdapter.ProjectAppraiseAppendCardViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvAppraiseAppendDate = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_appraise_append_date, "field 'tvAppraiseAppendDate'"),
                R.id.tv_appraise_append_date, "field 'tvAppraiseAppendDate'");
        target.tvAppraiseAppend = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_appraise_append, "field 'tvAppraiseAppend'"),
                R.id.tv_appraise_append, "field 'tvAppraiseAppend'");
        target.appraiseAppendRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.appraise_append_recycler_view, "field 'appraiseAppendRecyclerView'"),
                R.id.appraise_append_recycler_view, "field 'appraiseAppendRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.tvAppraiseAppendDate = null;
        target.tvAppraiseAppend = null;
        target.appraiseAppendRecyclerView = null;
    }
}
