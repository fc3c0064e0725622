/*
 * Binds the purpose holder's one picture list from a source view and clears it on unbind.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class PurposeViewHolder_ViewBinding<T extends PurposeViewHolder> implements Unbinder {
    protected T target;

    public PurposeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if R.id.pictures is absent from source or is not a RecyclerView.
        target.picturesContainer = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'picturesContainer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Target is nulled below, so a second unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.picturesContainer = null;

        this.target = null;
    }
}
