/*
 * Fills the eight view fields of BeneficiaryViewHolder from the inflated item view and nulls them
 * again in unbind. Each lookup goes through findRequiredView, which fails with the quoted field
 * description if the id is missing from the layout. castView then converts the found view to the
 * field's declared type. All ids come from the app's R class, so the beneficiary layout must
 * contain every one of them.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class BeneficiaryViewHolder$$ViewBinder<T extends BeneficiaryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted text only feeds the error message and does not decide which field gets
        // assigned.
        target.edtName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'edtName'"), R.id.name, "field 'edtName'");
        target.edtIdentity = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.identity, "field 'edtIdentity'"), R.id.identity, "field 'edtIdentity'");
        target.txtIdentityHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.identity_hint, "field 'txtIdentityHint'"), R.id.identity_hint, "field 'txtIdentityHint'");
        target.txtRelationLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.relation, "field 'txtRelationLabel'"), R.id.relation, "field 'txtRelationLabel'");
        target.txtRelationHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.relation_hint, "field 'txtRelationHint'"), R.id.relation_hint, "field 'txtRelationHint'");
        target.imgSample = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sample, "field 'imgSample'"), R.id.sample, "field 'imgSample'");
        target.identityPictureContainer = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.identity_picture, "field 'identityPictureContainer'"), R.id.identity_picture, "field 'identityPictureContainer'");
        target.relationPictureContainer = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.relation_picture, "field 'relationPictureContainer'"), R.id.relation_picture, "field 'relationPictureContainer'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here so the holder drops its view references,
        // and this list must stay in step with bind.
        target.edtName = null;
        target.edtIdentity = null;
        target.txtIdentityHint = null;
        target.txtRelationLabel = null;
        target.txtRelationHint = null;
        target.imgSample = null;
        target.identityPictureContainer = null;
        target.relationPictureContainer = null;
    }
}
