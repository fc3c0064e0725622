/*
 * Binds the status text, code text and copy icon of RescueCodeProvider.ViewHolder through the
 * ButterKnife ViewBinder contract, and attaches the holder's onClick to the copy icon. All three
 * views are required. unbind clears the fields but leaves the click listener on the icon.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class RescueCodeProvider$ViewHolder$$ViewBinder<T extends RescueCodeProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
        // This one lookup both fills ivCopy and serves as the click target, which is why the
        // description names both the field and the method.
        view = finder.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onClick'");
        target.ivCopy = finder.castView(view, R.id.iv_copy, "field 'ivCopy'");
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // handled, so rapid taps trigger onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listener set in bind stays attached to the
        // view.
        target.tvState = null;
        target.tvCode = null;
        target.ivCopy = null;
    }
}
