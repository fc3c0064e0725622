/*
 * Binds the fragment's list field and its close button for ButterKnife, and clears the field again
 * on unbind.
 */
package com.melsarix.social.project.detail.love.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class PhotoDialogFragment$$ViewBinder<T extends PhotoDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent, so the layout
        // must contain both list and iv_close.
        target.list = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
        ((View) finder.findRequiredView(source, R.id.iv_close, "method 'close'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.close();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listener stays on the close button.
        target.list = null;
    }

}
