/*
 * Wires a LoveProveEmptyVH to its item layout: it stores the done text view and the empty-state
 * image in the holder and routes clicks on the done view to onActionProveAdd. The done view is
 * also kept in its own field so unbind can remove the click listener, then every reference is
 * cleared. A second unbind throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailLoveProveEmptyProvider$LoveProveEmptyVH_ViewBinding<T extends ProjectDetailLoveProveEmptyProvider.LoveProveEmptyVH> implements Unbinder {
    protected T target;

    private View tvDoneView;

    public ProjectDetailLoveProveEmptyProvider$LoveProveEmptyVH_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onActionProveAdd'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
        tvDoneView = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
        // handled, so a quick double tap calls onActionProveAdd once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionProveAdd();
            }
        });
        target.ivEmptyText = Utils.findRequiredViewAsType(source, R.id.iv_empty_text, "field 'ivEmptyText'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDone = null;
        target.ivEmptyText = null;


        // Detaching the listener ends the view's reference to the holder through the click
        // handler.
        tvDoneView.setOnClickListener(null);
        tvDoneView = null;


        this.target = null;
    }
}
