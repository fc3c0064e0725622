/*
 * Binds a footer holder's text view and sends its clicks to the holder's onItemClick, and unbind
 * undoes both. The constructor needs the inflated footer row. unbind may be called only once.
 */
package com.melsarix.social.trade.appraise.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class BottomSheetMenuAdapter$FooterMenuViewHolder_ViewBinding<T extends BottomSheetMenuAdapter.FooterMenuViewHolder> implements Unbinder {
    protected T target;

    private View textView;

    public BottomSheetMenuAdapter$FooterMenuViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws at once if the row has no view with id text, or if that view is not a TextView.
        // The view is kept so that unbind can remove the listener.
        target.text = Utils.castView(view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onItemClick'"), R.id.text, "field 'text'", TextView.class);
        textView = view;
        // ButterKnife's debouncing listener ignores repeated clicks that arrive too close
        // together.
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
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.text = null;

        textView.setOnClickListener(null);
        textView = null;

        this.target = null;
    }
}
