/*
 * Wires the footer holder's add layout and read text view from a row view through the ButterKnife
 * finder, and clears both references again on unbind.
 */
package com.melsarix.social.ui.adapter.publish;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDreamWantAdapter$VHFooter$$ViewBinder<T extends ProjectDreamWantAdapter.VHFooter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // findRequiredView fails with the given field description when the id is absent from the
        // footer layout, and castView converts the view to the field's declared type.
        target.linearLayoutAdd = finder.castView(finder.findRequiredView(source, R.id.layout_add, "field 'linearLayoutAdd'"), R.id.layout_add, "field 'linearLayoutAdd'");
        target.tvRead = finder.castView(finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields leaves the holder with no references into its layout after
        // unbinding.
        target.linearLayoutAdd = null;
        target.tvRead = null;
    }


}
