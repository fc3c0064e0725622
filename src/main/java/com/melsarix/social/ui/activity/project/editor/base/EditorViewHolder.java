/*
 * Base holder for a form row that sizes its item view to full width and content height and keeps a
 * two-way link with the row it shows.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class EditorViewHolder<M extends EditorItem> extends RecyclerView.ViewHolder {

    protected M item;

    public EditorViewHolder(View itemView) {
        super(itemView);
        initDefaultLayout();
    }

    protected void initDefaultLayout() {
        this.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setSize(int width, int height) {
        // The cast assumes any existing params are RecyclerView's. Params are reassigned only when
        // the width or height differs.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
        if (lp == null) {
            this.itemView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        } else if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            this.itemView.setLayoutParams(lp);
        }
    }

    protected void bind(M item, int position, EditorItemAdapter adapter) {
        // Setting item.viewHolder and item.adapter is what lets the row answer isAttached and
        // getPosition.
        this.item = item;
        item.viewHolder = this;
        item.adapter = adapter;
    }

    protected void recycle() {
        if (this.item != null) {
            this.item.recycle();
        }
    }
}
