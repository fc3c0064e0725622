/*
 * Binds the eight beneficiary views from a source view into the holder and releases them on
 * unbind. The constructor and unbind must stay in step with the @BindView fields, so each field
 * assigned in one is cleared in the other.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class BeneficiaryViewHolder_ViewBinding<T extends BeneficiaryViewHolder> implements Unbinder {
    protected T target;

    public BeneficiaryViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if its id is missing from
        // source or the view has the wrong type. Binding therefore fails at once on a layout
        // mismatch.
        target.edtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'edtName'", EditText.class);
        target.edtIdentity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'edtIdentity'", EditText.class);
        target.txtIdentityHint = Utils.findRequiredViewAsType(source, R.id.identity_hint, "field 'txtIdentityHint'", TextView.class);
        target.txtRelationLabel = Utils.findRequiredViewAsType(source, R.id.relation, "field 'txtRelationLabel'", TextView.class);
        target.txtRelationHint = Utils.findRequiredViewAsType(source, R.id.relation_hint, "field 'txtRelationHint'", TextView.class);
        target.imgSample = Utils.findRequiredViewAsType(source, R.id.sample, "field 'imgSample'", ImageView.class);
        target.identityPictureContainer = Utils.findRequiredViewAsType(source, R.id.identity_picture, "field 'identityPictureContainer'", RecyclerView.class);
        target.relationPictureContainer = Utils.findRequiredViewAsType(source, R.id.relation_picture, "field 'relationPictureContainer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Target is nulled at the end, so calling unbind twice throws here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the holder's references to the views.
        target.edtName = null;
        target.edtIdentity = null;
        target.txtIdentityHint = null;
        target.txtRelationLabel = null;
        target.txtRelationHint = null;
        target.imgSample = null;
        target.identityPictureContainer = null;
        target.relationPictureContainer = null;

        this.target = null;
    }
}
