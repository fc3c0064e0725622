/*
 * Wires the five annotated views of CreditProveVH to their fields and clears them again. bind
 * looks each view up by id in the source and casts it into the matching field, failing when a
 * required view is missing. unbind sets every field to null so the holder drops its view
 * references.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DataProofProvider$CreditProveVH$$ViewBinder<T extends DataProofProvider.CreditProveVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is paired with a cast that uses the same id and field description.
        view = finder.findRequiredView(source, 2131298394, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131298394, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
        target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.cv_root, "field 'cvRoot'");
        target.cvRoot = finder.castView(view, R.id.cv_root, "field 'cvRoot'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the set of fields that bind fills.
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.tvDesc = null;
        target.tvButton = null;
        target.cvRoot = null;
    }
}
