// Stand-in for WheelView (com.wx.wheelview, JitPack only, not on Maven Central):
// the base of a wheel's row adapter. It adds wheelSize/2 blank rows before and after the data so that the
// first and last items can sit in the middle of the wheel.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();
    private int mWheelSize = 1;

    protected abstract View bindView(int position, View convertView, ViewGroup parent);

    public final void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        notifyDataSetChanged();
    }

    public final void setData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    private int half() {
        return mWheelSize / 2;
    }

    @Override
    public final int getCount() {
        return mList.isEmpty() ? 0 : mList.size() + half() * 2;
    }

    @Override
    public final T getItem(int position) {
        int index = position - half();
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) == null ? 1 : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int index = position - half();
        if (index >= 0 && index < mList.size()) {
            View view = bindView(index, convertView, parent);
            view.setVisibility(View.VISIBLE);
            return view;
        }
        // A blank row as tall as an item row.
        View view = bindView(0, convertView, parent);
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
