/*
 * Binds an item holder's text view and connects its taps to onItemClick, which reports the row's
 * menu id. unbind removes the listener, clears the references, and throws if it is called a second
 * time.
 */
package com.melsarix.social.trade.appraise.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class BottomSheetMenuAdapter$ItemMenuViewHolder_ViewBinding<T extends BottomSheetMenuAdapter.ItemMenuViewHolder> implements Unbinder {
    protected T target;

    private View textView;

    public BottomSheetMenuAdapter$ItemMenuViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup fails at once if the view is missing or is not a TextView. The raw view is
        // kept in textView for unbind.
        target.text = Utils.castView(view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onItemClick'"), R.id.text, "field 'text'", TextView.class);
        textView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.text = null;

        // Removing the listener drops its captured reference to the holder, so taps after unbind
        // do nothing.
        textView.setOnClickListener(null);
        textView = null;

        this.target = null;
    }
}
