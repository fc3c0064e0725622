/*
 * Draws each region in a wheel as one text row showing its name, reusing row views through a
 * holder kept in the view's tag.
 */
package com.melsarix.social.project.love.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.wx.wheelview.adapter.BaseWheelAdapter;

public class RegionWheelAdapter extends BaseWheelAdapter<RegionItemBean> {

    private Context context;

    public RegionWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wheel_text, null);
            holder.text = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RegionItemBean item = mList.get(position);
        holder.text.setText(item.name);
        return convertView;
    }

    static class ViewHolder {
        TextView text;
    }

}
