/*
 * Assigns the five views of CollectionViewHolder by looking up app R ids in the item view, and
 * casts each one to its field type. A lookup fails through findRequiredView with the quoted field
 * description when an id is absent. unbind nulls the same five fields.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CollectionViewHolder$$ViewBinder<T extends CollectionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.edtName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'edtName'"), R.id.name, "field 'edtName'");
        target.edtIdentity = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.identity, "field 'edtIdentity'"), R.id.identity, "field 'edtIdentity'");
        // edtTel is looked up even though bindItem may later hide its parent, so the tel id must
        // exist in the layout in every case.
        target.edtTel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tel, "field 'edtTel'"), R.id.tel, "field 'edtTel'");
        target.imgSample = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sample, "field 'imgSample'"), R.id.sample, "field 'imgSample'");
        target.picturesContainer = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.pictures, "field 'picturesContainer'"), R.id.pictures, "field 'picturesContainer'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here so the holder releases its view references.
        target.edtName = null;
        target.edtIdentity = null;
        target.edtTel = null;
        target.imgSample = null;
        target.picturesContainer = null;
    }
}
