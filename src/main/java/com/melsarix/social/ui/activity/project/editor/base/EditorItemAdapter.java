/*
 * RecyclerView adapter that holds an ordered list of EditorItem rows. Each row's viewType picks
 * the holder the ViewHolderFactory builds, and binding links holder and row both ways. Recycling a
 * holder recycles the row it last showed. The public methods are synchronized on the adapter, but
 * getItems returns the live list itself.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

public class EditorItemAdapter<M extends EditorItem> extends RecyclerView.Adapter {

    protected final ArrayList<M> items;

    protected final ViewHolderFactory viewHolderFactory;


    public EditorItemAdapter(ViewHolderFactory viewHolderFactory) {
        this.items = new ArrayList<>();
        this.viewHolderFactory = viewHolderFactory;
    }



    public synchronized EditorViewHolder createEditorViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent.getContext(), viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createEditorViewHolder(parent, viewType);
    }

    public synchronized void bindViewHolder(EditorViewHolder holder, int position) {
        if (holder == null)
            return;
        M item = this.getItem(position);
        if (item == null)
            return;
        holder.bind(item, position, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((EditorViewHolder) holder, position);
    }

    public void recycleViewHolder(EditorViewHolder holder) {
        // Runs the base hook first, then lets the holder recycle the row it was last bound to.
        super.onViewRecycled(holder);
        if (holder != null)
            holder.recycle();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.recycleViewHolder((EditorViewHolder) holder);
    }

    @Override
    public synchronized int getItemViewType(int position) {
        EditorItem item = null;
        // Positions past the end give -1, and so does a null row.
        if (position < this.getItemCount())
            item = this.items.get(position);
        return (item == null ? (-1) : item.viewType);
    }

    @Override
    public synchronized int getItemCount() {
        return this.items.size();
    }

    public synchronized M getItem(int position) {
        // Positions at or past the end give null, which bindViewHolder treats as nothing to bind.
        return (position < this.getItemCount() ? this.items.get(position) : null);
    }

    public synchronized ArrayList<M> getItems() {
        return this.items;
    }

    public synchronized void addItems(final Collection<M> items) {
        // With 3 rows, adding 2 notifies an insert of 2 items starting at position 3.
        int size = this.getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(size, items.size());
    }

    public synchronized void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public synchronized void replaceItems(Collection<M> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

}
