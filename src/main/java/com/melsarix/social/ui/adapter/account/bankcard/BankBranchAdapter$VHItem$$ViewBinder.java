/*
 * Binds a bank branch row's tv_text view to the holder's tvText field. unbind nulls that field
 * again, so the holder stops referencing the row's view.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class BankBranchAdapter$VHItem$$ViewBinder<T extends BankBranchAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvText = finder.castView((View) finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
    }

    @Override
    public void unbind(T target) {
        target.tvText = null;
    }
}
