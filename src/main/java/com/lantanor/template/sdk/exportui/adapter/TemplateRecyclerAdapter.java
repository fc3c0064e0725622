/*
 * Shows templates in a RecyclerView and gives every position its own view type, so
 * onCreateViewHolder can read the template back from that type. Because convert is empty, a row's
 * content is set only once, when ContainerFactory builds its view.
 */
package com.lantanor.template.sdk.exportui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantanor.template.sdk.view.ContainerFactory;

import app.template.BaseTemplate;

/**
 * 模板的recyclerview适配器
 */
public class TemplateRecyclerAdapter<T extends BaseTemplate> extends BaseQuickAdapter<T, BaseViewHolder> {

    public TemplateRecyclerAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the position, so position 0 gets locationX 1, locationY 1, and position
        // 4 gets locationY 5.
        BaseTemplate template = mData.get(viewType);
        if (template != null) {
            template.locationX = 1;
            template.locationY = viewType + 1;
        }
        return new BaseViewHolder(ContainerFactory.create(parent.getContext(), template));
    }

}
