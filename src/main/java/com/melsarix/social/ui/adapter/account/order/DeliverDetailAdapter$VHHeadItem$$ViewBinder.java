/*
 * Looks up the recipient, phone and address text views of a delivery header row in the given
 * source and stores them on the holder. unbind nulls the same three fields, so they must not be
 * read after it.
 */
package com.melsarix.social.ui.adapter.account.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DeliverDetailAdapter$VHHeadItem$$ViewBinder<T extends DeliverDetailAdapter.VHHeadItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the quoted field in the message, and
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_receipt, "field 'tvRecipient'");
    target.tvRecipient = finder.castView(view, R.id.tv_receipt, "field 'tvRecipient'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress2'");
    target.tvAddress2 = finder.castView(view, R.id.tv_address, "field 'tvAddress2'");
  }

  @Override public void unbind(T target) {
    target.tvRecipient = null;
    target.tvTel = null;
    target.tvAddress2 = null;
  }
}
