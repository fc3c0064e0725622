/*
 * Looks up the zoneName TextView in a row view and stores it in the holder's name field. unbind
 * clears that field and releases the holder.
 */
package com.melsarix.social.ui.adapter.account.region;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class RegionSelectAdapter$VHItem_ViewBinding<T extends RegionSelectAdapter.VHItem>
        implements Unbinder {
    protected T target;

    public RegionSelectAdapter$VHItem_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the row has no such id or if the view is not a TextView.
        target.name = Utils.findRequiredViewAsType(source, R.id.zoneName, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;

        this.target = null;
    }
}
