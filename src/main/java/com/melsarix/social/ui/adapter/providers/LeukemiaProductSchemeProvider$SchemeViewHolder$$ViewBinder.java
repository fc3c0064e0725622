/*
 * Connects a SchemeViewHolder to its layout: bind finds each of the three amount labels by id,
 * casts it to TextView and stores it in its field, and unbind clears those fields again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LeukemiaProductSchemeProvider$SchemeViewHolder$$ViewBinder<T extends LeukemiaProductSchemeProvider.SchemeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent, so the
        // layout must contain all three labels.
        view = finder.findRequiredView(source, R.id.tv_money_first, "field 'mTvMoneyFirst'");
        target.mTvMoneyFirst = finder.castView(view, R.id.tv_money_first, "field 'mTvMoneyFirst'");
        view = finder.findRequiredView(source, R.id.tv_money_second, "field 'mTvMoneySecond'");
        target.mTvMoneySecond = finder.castView(view, R.id.tv_money_second, "field 'mTvMoneySecond'");
        view = finder.findRequiredView(source, R.id.tv_money_third, "field 'mTvMoneyThird'");
        target.mTvMoneyThird = finder.castView(view, R.id.tv_money_third, "field 'mTvMoneyThird'");
    }

    @Override
    public void unbind(T target) {
        target.mTvMoneyFirst = null;
        target.mTvMoneySecond = null;
        target.mTvMoneyThird = null;
    }
}
