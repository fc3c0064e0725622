/*
 * Generic base for RecyclerView adapters that keep their rows in an internal list of T and use
 * BaseViewHolder2 holders. Subclasses build holders through createItemViewHolder. This class
 * counts rows from items and, on each bind, has the holder attach its click handler for that
 * position.
 */
package com.melsarix.social.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 的 Adapter 基类
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Starts empty and is never reassigned here. getItems returns this same list, so callers fill
     * it directly and then call a notify method.
     */
    protected List<T> items = new ArrayList<>();
    /**
     * Stored for subclasses to use; this class only sets it.
     */
    protected BaseListAdapter.OnItemClickListener listener;

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(BaseListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, final int position) {
        // Subclasses that override binding must call super, or their rows lose the click handler.
        holder.bindClickListener(position);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates holder creation entirely to the subclass.
        return createItemViewHolder(parent, viewType);
    }

    public abstract BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType);

    public List<T> getItems() {
        return this.items;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseBean bean);
    }
}
