/*
 * Feeds a ListView with templates: ContainerFactory maps each template to a view type and builds
 * its view on first use. When ListView hands back a recycled view of the same type, getView
 * refreshes it through ContainerBase.updateView instead of building a new one. setItems must be
 * called before rows are drawn.
 */
package com.lantanor.template.sdk.exportui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lantanor.template.sdk.view.ContainerBase;
import com.lantanor.template.sdk.view.ContainerFactory;

import app.template.BaseTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 模板ListView的适配器
 */
@Deprecated
public class LegacyTemplateAdapter extends BaseAdapter {

    private final Context context;
    private final List<BaseTemplate> items = new ArrayList<>();   //模板列表

    public LegacyTemplateAdapter(Context context) {
        new HashMap<>();
        this.context = context;
    }

    /**
     * Copies the given templates into the adapter's own list, so later changes to the caller's
     * list are not seen. A null argument makes addAll throw. Nothing is notified here, so the
     * ListView shows the new rows only after notifyDataSetChanged.
     */
    public void setItems(List<BaseTemplate> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return (items != null ? items.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return ContainerFactory.getContainerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return ContainerFactory.getContainerIndex(items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ContainerFactory.create(context, items.get(position));
        } else {
            ((ContainerBase) convertView).updateView(items.get(position));
        }
        return convertView;
    }
}
