/*
 * Binds a LoveProveVH to the proof card layout. It looks up the title, proof list, content text,
 * done button and more icon, storing each in the holder, and forwards done-button clicks to
 * onActionProveAdd. Every lookup is required, so a layout missing any of these ids fails at
 * construction. Unbind clears the holder fields, detaches the done-button listener and drops the
 * target, and throws if called again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailLoveProveProvider$LoveProveVH_ViewBinding<T extends ProjectDetailLoveProveProvider.LoveProveVH> implements Unbinder {
    protected T target;

    private View tvDoneView;

    public ProjectDetailLoveProveProvider$LoveProveVH_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvProveList = Utils.findRequiredViewAsType(source, R.id.rv_prove_list, "field 'rvProveList'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The done view is fetched once as a plain View so the same instance can be cast into the
        // field, kept for unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onActionProveAdd'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
        tvDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionProveAdd();
            }
        });
        // The more icon is only stored here; its click handler is set on each bind by the
        // provider.
        target.rvProveMore = Utils.findRequiredViewAsType(source, R.id.rv_prove_more, "field 'rvProveMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.rvProveList = null;
        target.tvContent = null;
        target.tvDone = null;
        target.rvProveMore = null;


        // Only the done view received a listener in the constructor, so it is the only one
        // detached here.
        tvDoneView.setOnClickListener(null);
        tvDoneView = null;


        this.target = null;
    }
}
