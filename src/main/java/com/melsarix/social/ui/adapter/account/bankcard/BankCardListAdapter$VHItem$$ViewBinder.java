/*
 * Fills the six view fields of BankCardListAdapter's VHItem from a row view, the lookup that
 * ButterKnife.bind runs in the VHItem constructor, and clears them again in unbind. Each view is
 * found by the id from its @Bind annotation with findRequiredView and cast to the field's declared
 * type. The quoted field name identifies the field in the error raised when a view is missing or
 * has the wrong type.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class BankCardListAdapter$VHItem$$ViewBinder<T extends BankCardListAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.logo, "field 'logo'");
        target.logo = finder.<ImageView>castView(view, R.id.logo, "field 'logo'");
        view = (View) finder.findRequiredView(source, R.id.bank, "field 'bank'");
        target.bank = finder.<TextView>castView(view, R.id.bank, "field 'bank'");
        view = (View) finder.findRequiredView(source, R.id.manager, "field 'manager'");
        target.manager = finder.<ImageView>castView(view, R.id.manager, "field 'manager'");
        view = (View) finder.findRequiredView(source, R.id.number, "field 'number'");
        target.number = finder.<TextView>castView(view, R.id.number, "field 'number'");
        view = (View) finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = finder.<TextView>castView(view, R.id.nickname, "field 'nickname'");
        view = (View) finder.findRequiredView(source, R.id.logoBackground, "field 'logoBackground'");
        target.logoBackground = finder.<ImageView>castView(view, R.id.logoBackground, "field 'logoBackground'");
    }

    @Override
    public void unbind(T target) {
        // Setting every field back to null releases the holder's references to the row's views.
        target.logo = null;
        target.bank = null;
        target.manager = null;
        target.number = null;
        target.nickname = null;
        target.logoBackground = null;
    }
}
