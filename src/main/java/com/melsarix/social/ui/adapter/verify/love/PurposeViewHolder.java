/*
 * Declares the purpose section's single picture list, which PurposeViewHolder_ViewBinding fills.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.melsarix.social.R;

public class PurposeViewHolder extends BaseViewHolder2<Object> {

    @BindView(R.id.pictures)
    RecyclerView picturesContainer;
}
