/*
 * Binds the single status text view by id and clears it on unbind.
 */
package com.melsarix.social.ui.activity.project.group.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectStatusView$$ViewBinder<T extends ProjectStatusView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txtText = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'txtText'"), R.id.text, "field 'txtText'");
    }

    @Override
    public void unbind(T target) {
        target.txtText = null;
    }
}
