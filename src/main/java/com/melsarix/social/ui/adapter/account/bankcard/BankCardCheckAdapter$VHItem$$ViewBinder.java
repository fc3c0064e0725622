/*
 * Binds a bank card row's four views to the holder. The views are the check icon, bank name,
 * detail text and logo, found by id. unbind nulls all four fields so the holder no longer
 * references the row's views.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class BankCardCheckAdapter$VHItem$$ViewBinder<T extends BankCardCheckAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The casts match the field types: ImageView for the check icon and logo, TextView for the
        // two text views.
        target.bankChecked = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_bank_checked, "field 'bankChecked'"), R.id.item_bank_checked, "field 'bankChecked'");
        target.bankName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver_name, "field 'bankName'"), R.id.tv_receiver_name, "field 'bankName'");
        target.bankDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_detail, "field 'bankDetail'"), R.id.tv_bank_detail, "field 'bankDetail'");
        target.bankLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bank_logo, "field 'bankLogo'"), R.id.iv_bank_logo, "field 'bankLogo'");
    }

    @Override
    public void unbind(T target) {
        // Run after the row is released, so later use of these fields would see null.
        target.bankChecked = null;
        target.bankName = null;
        target.bankDetail = null;
        target.bankLogo = null;
    }
}
