/*
 * Looks up the date text, append text and image list views of an appraisal append card by id and
 * stores them in the holder's fields, then clears those fields again on unbind. The holder's
 * constructor calls bind before it configures the image list, so all three fields must be assigned
 * by then.
 */
package com.melsarix.social.trade.appraise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonAppraiseAdapter$AppraiseAppendCardViewHolder$$ViewBinder<T extends CommonAppraiseAdapter.AppraiseAppendCardViewHolder>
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
