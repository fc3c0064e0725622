/*
 * Looks up the name, phone and picture-grid views of OrganizationViewHolder by app R ids and casts
 * each to its field type, failing with the quoted field description if one is absent. unbind sets
 * the three fields back to null.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class OrganizationViewHolder$$ViewBinder<T extends OrganizationViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.edtName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'edtName'"), R.id.name, "field 'edtName'");
        target.edtTel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tel, "field 'edtTel'"), R.id.tel, "field 'edtTel'");
        target.picturesContainer = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.pictures, "field 'picturesContainer'"), R.id.pictures, "field 'picturesContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so both lists must change together.
        target.edtName = null;
        target.edtTel = null;
        target.picturesContainer = null;
    }
}
