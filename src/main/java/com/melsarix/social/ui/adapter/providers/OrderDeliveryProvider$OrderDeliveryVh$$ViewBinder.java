/*
 * Binds the recipient and address text fields of the order-delivery holder by id. unbind clears
 * both fields again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class OrderDeliveryProvider$OrderDeliveryVh$$ViewBinder<T extends OrderDeliveryProvider.OrderDeliveryVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_recipient, "field 'tvRecipient'");
        target.tvRecipient = (TextView) finder.castView(view, R.id.tv_recipient, "field 'tvRecipient'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references so the holder does not keep the row alive.
        target.tvRecipient = null;
        target.tvAddress = null;
    }
}
