/*
 * Connects the two TextView fields of ProjectTopTipS3VH to their layout ids. bind looks up each
 * view in the source and casts it into the field. unbind clears both fields so the holder stops
 * referencing the views.
 */
package com.melsarix.social.project.create.step3.create.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectBottomTipS3Provider$ProjectTopTipS3VH$$ViewBinder<T extends ProjectBottomTipS3Provider.ProjectTopTipS3VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_tip_content, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip_content, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.tv_first_bottom_prompt, "field 'bottomPrompt'");
        target.bottomPrompt = finder.castView(view, R.id.tv_first_bottom_prompt, "field 'bottomPrompt'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views; the holder's text views must not be used after
        // this.
        target.tvTip = null;
        target.bottomPrompt = null;
    }
}
