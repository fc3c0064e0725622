/*
 * Lists project attribute tags as outlined labels whose text and border share one color. setItems
 * copies the given tags into the adapter's own list and redraws everything. onCreateViewHolder
 * inflates a row that ButterKnife binds, and onBindViewHolder sets the text, parses the tag's
 * color string and draws a rounded outline in that color through createBackground.
 */
package com.melsarix.social.ui.adapter.project.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.template.ProjectAttrTag;
import com.melsarix.social.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目属性标签的简单列表
 */

public class ProjectAttrTagsAdapter extends RecyclerView.Adapter {

    /**
     * Only createBackground reads this field, to turn the 1dp stroke width into pixels.
     */
    private Context context;

    private List<ProjectAttrTag> items;

    public ProjectAttrTagsAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * @param cornerRadius 矩形圆角半径
     * @param strokeColor  空心矩形边的颜色
     * @return 生成一个空心矩形的Drawable
     */
    private Drawable createBackground(int cornerRadius, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        // The corner radius is taken in pixels, but the stroke width is converted from 1dp, so the
        // border stays one density-independent pixel wide on every screen.
        drawable.setStroke(DisplayUtils.dp2px(context, 1), strokeColor);
        return drawable;
    }

    /**
     * There is no range check here, so an index outside the list throws from List.get.
     */
    private ProjectAttrTag getItem(int position) {
        return items.get(position);
    }

    /**
     * A null list is ignored. A non-null list is copied into the adapter's own list, so the
     * caller's list is left as it is.
     */
    public void setItems(List<ProjectAttrTag> items) {
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            VHItem vh = (VHItem) holder;
            ProjectAttrTag item = getItem(position);
            vh.item.setText(item.text);
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for other strings. The same int colors both the border and
            // the text.
            int c = Color.parseColor(item.color);
            // A radius of 100 px turns the short sides into full semicircles on any tag up to 200
            // px tall. A new drawable is made on each bind.
            vh.item.setBackgroundDrawable(createBackground(100, c));
            vh.item.setTextColor(c);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_attr_tag, parent, false);
        return new VHItem(view);
    }

    class VHItem extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item)
        TextView item;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
