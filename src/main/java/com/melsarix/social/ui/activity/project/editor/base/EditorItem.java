/*
 * Base for one form row. It carries its id and view type through a Parcel and keeps a link to the
 * holder and adapter currently showing it. It also offers hooks for parameters, recycling,
 * teardown and activity results.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

import com.melsarix.social.bean.range.EventDispatcher;

import java.util.Map;

public abstract class EditorItem<VH extends EditorViewHolder> implements Parcelable, EventDispatcher {
    public final int itemId;
    public final int viewType;
    protected VH viewHolder;
    protected RecyclerView.Adapter adapter;


    public boolean isAttached() {
        // A holder may since have been rebound to another row, so both directions of the link must
        // agree.
        return (this.viewHolder != null && this.viewHolder.item == this);
    }

    public int getPosition() {
        // Stays -1 until a holder binds this row.
        return this.viewHolder == null ? -1 : this.viewHolder.getAdapterPosition();
    }

    protected EditorItem(final Parcel in) {
        // The read order must match writeToParcel, itemId then viewType, and subclasses must keep
        // that prefix.
        this.itemId = in.readInt();
        this.viewType = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemId);
        dest.writeInt(this.viewType);
    }

    public void fillParams(Map<String, Object> params) {
    }

    public abstract void recycle();

    public void destroy() {
    }

    @Override
    public int[] getIds() {
        return null;
    }

    @Override
    public void dispatch(int ids, Object... params) {
    }

}
