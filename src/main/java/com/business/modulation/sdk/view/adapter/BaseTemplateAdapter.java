/*
 * Holds the item list shared by template adapters and swaps its contents in one step, copying the
 * given elements into the same list object before telling the RecyclerView that all data changed.
 */
package com.business.modulation.sdk.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.adapter.holder.TemplateViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTemplateAdapter<C extends ContainerBase, T extends TemplateBase, V extends TemplateViewHolder>
        extends RecyclerView.Adapter {

    public List<T> items = new ArrayList<>();

    /**
     * The copy goes into the existing list object, so any holder of the items reference sees the
     * new contents; the null guard skips the copy but still notifies.
     */
    public void replaceAll(List<T> list) {
        if (items != null) {
            items.clear();
            items.addAll(list);
        }
        this.notifyDataSetChanged();
    }

}
