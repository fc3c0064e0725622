/*
 * Binds the single photo image of a project appraisal photo card into ivPhoto and clears it on
 * unbind. The holder sets its own click listener on that view after binding.
 */
package com.melsarix.social.trade.appraise;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonAppraiseAdapter$ProjectAppraisePhotoCardViewHolder$$ViewBinder<T extends CommonAppraiseAdapter.ProjectAppraisePhotoCardViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivPhoto = (ImageView) finder.castView((View) finder.findRequiredView(
                source, R.id.iv_photo, "field 'ivPhoto'"),
                R.id.iv_photo, "field 'ivPhoto'");
    }

    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
    }
}
