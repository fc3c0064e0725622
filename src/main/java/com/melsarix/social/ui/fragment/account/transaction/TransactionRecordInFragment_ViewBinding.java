/*
 * Connects the fragment's recyclerView field to the view with id qsc_swap_recycler_view and clears
 * it again on unbind. The constructor does the lookup, and a second unbind throws
 * IllegalStateException.
 */
package com.melsarix.social.ui.fragment.account.transaction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class TransactionRecordInFragment_ViewBinding<T extends TransactionRecordInFragment> implements Unbinder {
    protected T target;

    public TransactionRecordInFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is absent or of another type, and the quoted
        // field name identifies it in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'recyclerView'", QSCSwapRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        // A null target marks the binding as spent, and the check above turns that into the
        // exception on a repeated unbind.
        this.target = null;
    }
}
