/*
 * Assigns the group title row's title, two action views and divider by id, and clears them on
 * unbind. R is imported from the support library here, so R.id.title resolves there, while the
 * other three ids are written with the app's full R class. Each lookup throws, naming the field,
 * if its view is absent.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProjectEditorTwoActionGroupTitleViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorTwoActionGroupTitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txtTitle = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'txtTitle'"), R.id.title, "field 'txtTitle'");
        target.txtAction1 = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.action1, "field 'txtAction1'"), com.melsarix.social.R.id.action1, "field 'txtAction1'");
        target.txtAction2 = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.action2, "field 'txtAction2'"), com.melsarix.social.R.id.action2, "field 'txtAction2'");
        target.divider = finder.findRequiredView(source, com.melsarix.social.R.id.divider, "field 'divider'");
    }

    /**
     * unbind nulls all four fields so the holder no longer references the inflated views.
     */
    @Override public void unbind(T target) {
        target.txtTitle = null;
        target.txtAction1 = null;
        target.txtAction2 = null;
        target.divider = null;
    }
}
