/*
 * Wires the header holder's tv_text view to its tvText field through the ButterKnife finder and
 * nulls the field again on unbind.
 */
package com.melsarix.social.ui.adapter.publish;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPublishAdapter$VHHeader$$ViewBinder<T extends ProjectPublishAdapter.VHHeader> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // Fails through findRequiredView, naming the field, when the header layout lacks tv_text.
        target.tvText = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
    }

    @Override
    public void unbind(T target) {

        target.tvText = null;
    }

}
