/*
 * Older ListView adapter that shows a copied list of templates, with one ContainerFactory view per
 * row. The view type is the container's index in the factory, so ListView only hands back a
 * convertView of the same container kind, which getView rebinds to the new template instead of
 * building a fresh one.
 */
package com.lantanor.template.sdk.exportui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.template.BaseTemplate;
import com.lantanor.template.sdk.view.ContainerBase;
import com.lantanor.template.sdk.view.ContainerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class TemplateViewAdapter extends BaseAdapter {

    private final List<BaseTemplate> templates = new ArrayList<>();

    private final HashMap<String, WeakReference<View>> viewCache = new HashMap<>();

    private final Context context;

    public  TemplateViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list with a copy of data; it does not notify observers itself.
     */
    public void setTemplates(List<BaseTemplate> data) {
        templates.clear();
        templates.addAll(data);
    }

    @Override
    public int getCount() {
        return templates != null ? templates.size() : 0;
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
        // Must fall in 0 to getViewTypeCount() - 1, which holds as long as indexOf stays below
        // ContainerFactory.getCount().
        return ContainerFactory.getContainerIndex(templates.get(position));
    }

    @Override
    public int getViewTypeCount() {
        return ContainerFactory.getContainerCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if(convertView == null) {
            view = ContainerFactory.create(context, templates.get(position));
        } else {
            // A recycled view is taken to be a ContainerBase of the matching type and is updated
            // in place.
            view = convertView;
            ((ContainerBase)convertView).updateView(templates.get(position));
        }
        return view;
    }
}
