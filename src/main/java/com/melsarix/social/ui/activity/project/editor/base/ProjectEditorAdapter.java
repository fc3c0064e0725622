/*
 * RecyclerView adapter that keeps editor models in a list and asks the ViewHolderFactory for one
 * holder per model viewType. Binding gives the holder its model, its position and this adapter,
 * and recycling a holder releases its model.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

public class ProjectEditorAdapter<M extends ProjectEditorBaseModel>
        extends RecyclerView.Adapter<ProjectEditorViewHolder> {

    protected final ArrayList<M> models = new ArrayList<>();
    protected final ViewHolderFactory factory;

    public ProjectEditorAdapter(ViewHolderFactory factory) {
        this.factory = factory;
    }

    @Override
    public synchronized void onBindViewHolder(ProjectEditorViewHolder holder, int position) {
        if(holder == null) return;
        M model = get(position);
        if(model != null) holder.bind(model, position, this);
    }

    public synchronized void setModels(Collection<M> collection) {
        models.clear();
        models.addAll(collection);
        notifyDataSetChanged();
    }

    public synchronized void clear() {
        models.clear();
        notifyDataSetChanged();
    }

    public synchronized M get(int index) {
        // A position at or past the end gives null, which onBindViewHolder treats as nothing to
        // bind.
        return index < getItemCount() ? models.get(index) : null;
    }

    @Override
    public synchronized int getItemCount() {
        return models.size();
    }

    @Override
    public synchronized int getItemViewType(int position) {
        M model = position < getItemCount() ? models.get(position) : null;
        // -1 marks a missing model, and DefaultViewHolderFactory has no branch for it.
        return model != null ? model.viewType : -1;
    }

    @Override
    public synchronized ProjectEditorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factory.create(parent.getContext(), viewType);
    }

    @Override
    public void onViewRecycled(ProjectEditorViewHolder holder) {
        super.onViewRecycled(holder);
        if(holder != null) holder.recycle();
    }

    public synchronized ArrayList<M> getModels() {
        // Returns the live list, not a copy, so a caller that changes it must notify the adapter
        // itself.
        return models;
    }

    public synchronized void addModels(Collection<M> collection) {
        // Taken before addAll so that it is the first new position: with 3 models and 2 added,
        // items 3 and 4 are reported as inserted.
        int start = getItemCount();
        models.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }
}
