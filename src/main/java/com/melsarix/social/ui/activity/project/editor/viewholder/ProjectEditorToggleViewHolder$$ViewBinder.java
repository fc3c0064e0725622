/*
 * Looks up the toggle row's label, switch and divider by id under the source view. The label and
 * switch are cast to their field types, and any absent view throws with the field named. unbind
 * nulls all three fields so the holder drops its view references.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorToggleViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorToggleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txtLabel = finder.castView((View) finder.findRequiredView(source, R.id.label, "field 'txtLabel'"), R.id.label, "field 'txtLabel'");
        // The cast target is SwitchCompat, so the layout's toggle view has to be of that type or
        // the cast fails at bind time.
        target.viewToggle = finder.castView((View) finder.findRequiredView(source, R.id.toggle, "field 'viewToggle'"), R.id.toggle, "field 'viewToggle'");
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override public void unbind(T target) {
        target.txtLabel = null;
        target.viewToggle = null;
        target.divider = null;
    }
}
