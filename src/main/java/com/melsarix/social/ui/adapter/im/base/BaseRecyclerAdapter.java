/*
 * Generic RecyclerView adapter base in which subclasses supply holders through newHolder.
 * RecyclerView's create and bind calls are routed through createHolder and bindHolder, and each
 * holder's bind(position) does the per-row work. The row count always equals the size of the
 * shared items list, which callers fill through getItems. The inflater is built once from the
 * constructor's context for subclasses to use.
 */
package com.melsarix.social.ui.adapter.im.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    protected OnItemClickListener listener;
    protected LayoutInflater inflater;
    protected List<T> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from newHolder, so a holder of any other type throws
        // ClassCastException here.
        bindHolder((BaseViewHolder2) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(BaseBean item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract BaseViewHolder2 newHolder(ViewGroup viewGroup, int viewType);

    /**
     * Overridable step between RecyclerView and newHolder; the default returns the new holder
     * unchanged.
     */
    public BaseViewHolder2 createHolder(ViewGroup viewGroup, int viewType) {
        return newHolder(viewGroup, viewType);
    }

    /**
     * The default hands only the position to the holder, so holders look up their data themselves.
     */
    public void bindHolder(BaseViewHolder2 holder, int position) {
        holder.bind(position);
    }

    /**
     * Returns the adapter's own list, so a caller that changes it must notify the adapter before
     * the rows update.
     */
    public List<T> getItems() {
        return items;
    }

}
