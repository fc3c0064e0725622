/*
 * Looks up the holder's three views in a source view, assigns them to its fields, and clears them
 * again on unbind.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.ads.R;

public class BankcardViewHolder_ViewBinding<T extends BankcardViewHolder> implements Unbinder {
    protected T target;

    public BankcardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The title id comes from the imported R, while add and bankcards use the app's R. Each
        // lookup throws if its id is absent from source or the view has the wrong class.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
        target.btnAdd = Utils.findRequiredView(source, com.melsarix.social.R.id.add, "field 'btnAdd'");
        target.bankcardsContainer = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.bankcards, "field 'bankcardsContainer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtTitle = null;
        target.btnAdd = null;
        target.bankcardsContainer = null;

        this.target = null;
    }
}
