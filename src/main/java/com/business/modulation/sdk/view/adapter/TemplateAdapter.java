/*
 * Turns each template in the inherited item list into a RecyclerView row. The view type is the
 * row's position, so onCreateViewHolder can build a container through ContainerFactory for that
 * exact template. onBindViewHolder then hands the template at the position to the holder, which
 * passes it on to the container.
 */
package com.business.modulation.sdk.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.ContainerFactory;
import com.business.modulation.sdk.view.adapter.holder.TemplateViewHolder;

public class TemplateAdapter extends BaseTemplateAdapter {

    private Context context;

    public TemplateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every position is its own view type, so a holder is only reused for the same position; for
     * example, row 3 gets view type 3, which onCreateViewHolder reads back as an index into items.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateViewHolder containerViewHolder = ((TemplateViewHolder) holder);
        containerViewHolder.bindTemplate((TemplateBase) items.get(position));
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType carries the position, so items.get(viewType) selects the template this
        // container is built for.
        ContainerBase container = ContainerFactory.create(context, (TemplateBase) items.get(viewType));
        return new TemplateViewHolder(container);
    }
}
