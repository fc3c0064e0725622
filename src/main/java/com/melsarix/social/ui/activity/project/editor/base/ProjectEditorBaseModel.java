/*
 * Base for editor row models: a group and a view type that survive parceling, plus links back to
 * the holder and the adapter currently showing the model. ProjectEditorViewHolder.bind sets those
 * links, and subclasses override the empty hooks for results, parameters and teardown.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

import com.melsarix.social.bean.support.ValueDispatcher;

import java.util.Map;

public abstract class ProjectEditorBaseModel<VH extends ProjectEditorViewHolder> implements Parcelable, ValueDispatcher {
    public final int group;

    public final int viewType;

    protected ProjectEditorBaseModel(Parcel in) {
        group = in.readInt();
        viewType = in.readInt();
    }

    /**
     * The holder may have been rebound to another model since, so the holder's own model field is
     * checked as well.
     */
    public boolean isAttached() {
        return viewHolder != null && viewHolder.model == this;
    }

    /**
     * Returns -1 when no holder has bound this model; otherwise returns the holder's adapter
     * position, which can itself be -1.
     */
    public int getPosition() {
        return viewHolder == null ? -1 : viewHolder.getAdapterPosition();
    }

    public abstract void release();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(group);
        dest.writeInt(viewType);
    }

    /**
     * 模型销毁
     */
    public void onDestory() {

    }

    @Override
    public void dispatch(int requestCode, Object ... results) {

    }

    @Override
    public int[] getValues() {
        return null;
    }

    public void fillParams(Map<String, Object> params) {

    }

    protected VH viewHolder;
    protected RecyclerView.Adapter adapter;
}
