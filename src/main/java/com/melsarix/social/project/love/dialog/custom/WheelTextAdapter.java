/*
 * Wheel adapter that shows each WheelBean as one inflated text row displaying its name, reusing
 * recycled rows through a ViewHolder kept in the row's tag.
 */
package com.melsarix.social.project.love.dialog.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;

public class WheelTextAdapter extends com.wx.wheelview.adapter.BaseWheelAdapter<WheelBean> {
    private Context context;

    public WheelTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        WheelTextAdapter.ViewHolder holder;
        View view = convertView;
        // A row is inflated only when no recycled view is passed in; storing the holder in the tag
        // lets later calls skip findViewById.
        if (view == null) {
            holder = new WheelTextAdapter.ViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_wheel_text, null);
            holder.name = (TextView) view.findViewById(R.id.item_name);
            view.setTag(holder);
        } else {
            holder = (WheelTextAdapter.ViewHolder) view.getTag();
        }
        // mList comes from BaseWheelAdapter; position must index into it.
        holder.name.setText(mList.get(position).name);
        return view;
    }

    static class ViewHolder {
        TextView name;
    }
}
