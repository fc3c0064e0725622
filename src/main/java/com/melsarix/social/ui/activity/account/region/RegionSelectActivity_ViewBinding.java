/*
 * Wires RegionSelectActivity's toolbar and recyclerView fields to views found by id in the given
 * source view, and clears them again in unbind. Utils.findRequiredViewAsType throws when a view is
 * missing or has the wrong type. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.melsarix.social.ui.activity.account.region;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class RegionSelectActivity_ViewBinding<T extends RegionSelectActivity> implements Unbinder {

    protected T target;

    public RegionSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.recyclerView = null;

        this.target = null;
    }
}
