/*
 * Base holder for editor rows that records which model it shows and points that model back at
 * itself and at the adapter.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ProjectEditorViewHolder<M extends ProjectEditorBaseModel>
        extends RecyclerView.ViewHolder {

    /**
     * 绑定的Model
     */
    protected M model;

    public ProjectEditorViewHolder(View itemView) {
        super(itemView);
        // Each holder starts at full width and content height unless a subclass overrides
        // setSize().
        setSize();
    }

    protected void bind(M model, int position, ProjectEditorAdapter adapter) {
        this.model = model;
        model.viewHolder = this;
        model.adapter = adapter;
    }

    protected void recycle() {
        // The model is released but the reference is kept, so isAttached on that model stays true
        // until the holder is bound to another.
        if(model != null) model.release();
    }

    protected void setSize() {
        setSize(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public void setSize(int width, int height) {
        // Existing params are cast to RecyclerView.LayoutParams, and they are replaced only when
        // absent or when the size differs.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (params == null) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        } else if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            itemView.setLayoutParams(params);
        }
    }
}
