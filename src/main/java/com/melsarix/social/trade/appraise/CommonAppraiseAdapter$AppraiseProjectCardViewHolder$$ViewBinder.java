/*
 * Binds the project card's image, name, detail and clickable row into the holder, and routes
 * clicks on the row to the holder's onClickViewProjectDetail. The row view is found once and used
 * both for the field and for the listener. Unbind clears all four fields, while the click listener
 * stays on the row view.
 */
package com.melsarix.social.trade.appraise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class CommonAppraiseAdapter$AppraiseProjectCardViewHolder$$ViewBinder<T extends CommonAppraiseAdapter.AppraiseProjectCardViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.projectImg = (ImageView) finder.castView((View) finder.findRequiredView(
                source, R.id.project_img, "field 'projectImg'"),
                R.id.project_img, "field 'projectImg'");
        target.projectName = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.project_name, "field 'projectName'"),
                R.id.project_name, "field 'projectName'");
        target.projectDetail = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.project_detail, "field 'projectDetail'"),
                R.id.project_detail, "field 'projectDetail'");
        View view;
        // The description names both the field and the method, so a missing row reports both uses
        // in its error.
        view = (View) finder.findRequiredView(source, R.id.rl_project,
                "field 'rlProject' and method 'onClickViewProjectDetail'");
        target.rlProject = (RelativeLayout) finder.castView(view, R.id.rl_project, "field 'rlProject'");
        // DebouncingOnClickListener drops a repeat click that arrives before its re-enable is
        // posted back to the main thread, so a fast double tap opens the project once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can still reach the holder after bind
                // returns.
                target.onClickViewProjectDetail();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.projectImg = null;
        target.projectName = null;
        target.projectDetail = null;
        target.rlProject = null;
    }
}
