/*
 * Binds the header holder's text view. Headers get no click listener, so taps on them never reach
 * the menu listener. unbind clears the field and may be called only once.
 */
package com.melsarix.social.trade.appraise.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class BottomSheetMenuAdapter$HeaderMenuViewHolder_ViewBinding<T extends BottomSheetMenuAdapter.HeaderMenuViewHolder> implements Unbinder {
    protected T target;

    public BottomSheetMenuAdapter$HeaderMenuViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the row lacks a TextView with id text.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.text = null;

        this.target = null;
    }
}
