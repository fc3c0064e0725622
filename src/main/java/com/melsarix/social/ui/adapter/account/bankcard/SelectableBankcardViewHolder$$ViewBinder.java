/*
 * Looks up the logo image, info text and divider for SelectableBankcardViewHolder by id, assigns
 * them to its fields, and clears them in unbind. Logo and info are cast to their declared widget
 * types; the divider is stored as a plain View, so it needs no cast.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SelectableBankcardViewHolder$$ViewBinder<T extends SelectableBankcardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup fails with the quoted field name if the layout lacks this id.
        view = (View) finder.findRequiredView(source, R.id.logo, "field 'imgLogo'");
        target.imgLogo = finder.<ImageView>castView(view, R.id.logo, "field 'imgLogo'");
        view = (View) finder.findRequiredView(source, R.id.info, "field 'txtInfo'");
        target.txtInfo = finder.<TextView>castView(view, R.id.info, "field 'txtInfo'");
        view = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
    }

    @Override
    public void unbind(T target) {
        target.imgLogo = null;
        target.txtInfo = null;
        target.divider = null;
    }
}
