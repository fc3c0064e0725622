/*
 * Base holder that routes taps on itemView to an overridable onItemClick hook, together with the
 * position given at bind time.
 */
package com.melsarix.social.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView Adapter 的 ViewHolder 的基类
 */
public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public void bindClickListener(final int position) {
        // Each bind replaces the previous listener. The captured position is the bound one and is
        // not re-read through getAdapterPosition.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(view, position);
            }
        });
    }

    /**
     * Empty by default; subclasses override it to react to taps.
     */
    protected void onItemClick(View view, int position) {
    }
}
