/*
 * Feeds a RecyclerView with template items. Each holder starts as an empty LinearLayout and gets
 * its ContainerFactory container on first bind. Later binds reuse that container and pass it the
 * new item. The view type is the factory index of the item, so a holder is only rebound with items
 * whose index matches the one its container was built for.
 */
package com.business.modulation.sdk.export.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.ContainerFactory;

import java.util.ArrayList;
import java.util.List;

public class TemplateRecyclerAdapter2 extends RecyclerView.Adapter<TemplateRecyclerAdapter2.TemplateViewHolder> {
    private List<TemplateBase> items = new ArrayList<>();

    protected final Context context;

    public TemplateRecyclerAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list without notifying the RecyclerView.
     */
    public void setItems(List<TemplateBase> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ContainerFactory.indexOf(items.get(position));
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position) {
        TemplateBase item = items.get(position);
        // The container is built lazily, using the item of the first position the holder is bound
        // to.
        if (!holder.hasContainer()) {
            holder.addContainer(item);
        }
        holder.updateContainer(item);
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent argument is not used; the wrapper is created from the adapter's context and
        // filled during binding.
        ViewGroup viewGroup = new LinearLayout(context);
        return new TemplateViewHolder(viewGroup);
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup parent;
        private ContainerBase container;

        public TemplateViewHolder(ViewGroup itemView) {
            super(itemView);
            parent = itemView;
        }

        /**
         * Builds and adds the container only once, when the holder has none and the item is not
         * null.
         */
        public void addContainer(TemplateBase base) {
            if (base != null && container == null) {
                container = ContainerFactory.create(parent.getContext(), base);
                parent.addView(container);
            }
        }

        /**
         * Requires a container already added by addContainer.
         */
        public void updateContainer(TemplateBase base) {
            container.updateView(base);
        }

        public boolean hasContainer() {
            return container == null ? false : true;
        }
    }
}
