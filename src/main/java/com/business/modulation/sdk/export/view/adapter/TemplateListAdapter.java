/*
 * Feeds a ListView with template items, one container view per item, using ContainerFactory both
 * to choose the view type from the item and to build its view. setItems runs
 * TemplateListAdjuster.applyPositions on the list before storing it; the stored list is then used
 * for count, view type and binding.
 */
package com.business.modulation.sdk.export.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.layout.TemplateListAdjuster;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.ContainerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemplateListAdapter extends BaseAdapter {
    private List<TemplateBase> items = new ArrayList<>();
    private final Context context;

    public TemplateListAdapter(Context context) {
        new HashMap<>();
        this.context = context;
    }

    /**
     * Stores the caller's list without notifying, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setItems(List<TemplateBase> items) {
        TemplateListAdjuster.applyPositions(items);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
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
    public int getItemViewType(int position) {
        // The factory index is the view type, so it must fall in the range 0 to getViewTypeCount()
        // minus one.
        return ContainerFactory.indexOf(items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = ContainerFactory.create(context, items.get(position));
        } else {
            // A recycled view comes from a position of the same view type, so it is a container of
            // the matching kind and can be rebound in place.
            view = convertView;
            ((ContainerBase) view).updateView(items.get(position));
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return ContainerFactory.count();
    }

    public List<TemplateBase> getItems(){
        return items;
    }
}
