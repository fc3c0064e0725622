/*
 * Declares the organization section's name and phone inputs and its picture list, which
 * OrganizationViewHolder_ViewBinding fills.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;

import com.melsarix.social.R;

public class OrganizationViewHolder extends BaseViewHolder2<Object> {

    @BindView(R.id.name)
    EditText edtName;
    @BindView(R.id.tel)
    EditText edtTel;
    @BindView(R.id.pictures)
    RecyclerView picturesContainer;
}
