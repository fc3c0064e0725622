/*
 * Binds the tag card holder's recyclerView by a numeric resource id and nulls it again on unbind;
 * no listeners are attached, so unbind only clears the field and target.
 */
package com.melsarix.social.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeAdapter$HomeTagCardViewHolder_ViewBinding<T extends HomeAdapter.HomeTagCardViewHolder>
        implements Unbinder {
    protected T target;

    public HomeAdapter$HomeTagCardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, 2131297552, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
