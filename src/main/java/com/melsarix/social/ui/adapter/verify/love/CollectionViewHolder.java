/*
 * Declares the collection section's views: name, identity and phone inputs, a sample image and a
 * picture list. CollectionViewHolder_ViewBinding fills them, and dispatch stays the base no-op.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.melsarix.social.R;

public class CollectionViewHolder extends BaseViewHolder2<Object> {

    @BindView(R.id.name)
    EditText edtName;
    @BindView(R.id.identity)
    EditText edtIdentity;
    @BindView(R.id.tel)
    EditText edtTel;
    @BindView(R.id.sample)
    ImageView imgSample;
    @BindView(R.id.pictures)
    RecyclerView picturesContainer;
}
