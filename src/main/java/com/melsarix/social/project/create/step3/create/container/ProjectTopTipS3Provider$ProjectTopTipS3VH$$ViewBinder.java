/*
 * Connects ProjectTopTipS3VH fields to the views of the inflated item: bind looks up iv_tip and
 * tv_tip_content under source and casts them into ivTip and tvTip, and unbind clears both fields.
 */
package com.melsarix.social.project.create.step3.create.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectTopTipS3Provider$ProjectTopTipS3VH$$ViewBinder<T extends ProjectTopTipS3Provider.ProjectTopTipS3VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so the item
        // layout must contain both ids.
        view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
        target.ivTip = (ImageView) finder.castView(view, R.id.iv_tip, "field 'ivTip'");
        view = finder.findRequiredView(source, R.id.tv_tip_content, "field 'tvTip'");
        target.tvTip = (TextView) finder.castView(view, R.id.tv_tip_content, "field 'tvTip'");
    }

    @Override
    public void unbind(T target) {
        target.ivTip = null;
        target.tvTip = null;
    }
}
