/*
 * ButterKnife-style binder for PhotoDialogFragment. It binds the list field and attaches a
 * debounced click listener on the close view that calls the fragment's close method. unbind clears
 * the field and the listener.
 */
package com.melsarix.social.project.detail.love.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class PhotoDialogFragment_ViewBinding<T extends PhotoDialogFragment> implements Unbinder{
    protected T target;

    /**
     * Kept so unbind can remove the click listener that refers to the fragment.
     */
    private View closeButton;

    public PhotoDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        closeButton = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, so close runs only once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.list = null;

        closeButton.setOnClickListener(null);
        closeButton = null;

        this.target = null;
    }
}
