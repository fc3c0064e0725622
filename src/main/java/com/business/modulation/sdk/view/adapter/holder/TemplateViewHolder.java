/*
 * Wraps a container view as a RecyclerView holder and forwards each bound template to that
 * container's updateView.
 */
package com.business.modulation.sdk.view.adapter.holder;

import android.support.v7.widget.RecyclerView;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.view.ContainerBase;

public class TemplateViewHolder<T extends TemplateBase, V extends ContainerBase>
        extends RecyclerView.ViewHolder {

    public TemplateViewHolder(V v) {
        super(v);
    }

    /**
     * itemView is the container given to the constructor, so the cast to V holds when V matches
     * that container's type.
     */
    @SuppressWarnings(value = "unchecked")
    public void bindTemplate(T template) {
        ((V) itemView).updateView(template);
    }
}
