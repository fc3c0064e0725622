/*
 * Binds the tag flow layout of a project appraisal tag card into the holder's flowLayout field and
 * clears it on unbind. The holder's constructor sets the tag adapter and listeners on it right
 * after binding.
 */
package com.melsarix.social.trade.appraise;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommonAppraiseAdapter$ProjectAppraiseDetailTagCardViewHolder$$ViewBinder<T extends CommonAppraiseAdapter.ProjectAppraiseDetailTagCardViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.flowLayout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.flowLayout, "field 'flowLayout'"),
                R.id.flowLayout, "field 'flowLayout'");
    }

    @Override
    public void unbind(T target) {
        target.flowLayout = null;
    }
}
