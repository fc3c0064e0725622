/*
 * Declares the beneficiary section's views: name and identity inputs, identity and relation
 * labels, a sample image and two picture lists. It has no behavior of its own, because
 * BeneficiaryViewHolder_ViewBinding fills the fields and dispatch falls back to the base no-op.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;

public class BeneficiaryViewHolder extends BaseViewHolder2<Object> {

    @BindView(R.id.name)
    EditText edtName;
    @BindView(R.id.identity)
    EditText edtIdentity;
    @BindView(R.id.identity_hint)
    TextView txtIdentityHint;
    @BindView(R.id.relation)
    TextView txtRelationLabel;
    @BindView(R.id.relation_hint)
    TextView txtRelationHint;
    @BindView(R.id.sample)
    ImageView imgSample;
    @BindView(R.id.identity_picture)
    RecyclerView identityPictureContainer;
    @BindView(R.id.relation_picture)
    RecyclerView relationPictureContainer;
}
