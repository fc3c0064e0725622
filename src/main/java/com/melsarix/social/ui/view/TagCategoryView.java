/*
 * Hosts a RecyclerView whose grid has one column per tag, so all tags sit in a single row. Tags
 * and the click listener are passed on to a TagCategoryAdapter. Every constructor runs init, which
 * inflates the container into this layout and wires in the adapter, so setTags and
 * setOnItemClickListener can be used right after construction.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melsarix.social.R;

import java.util.List;

public class TagCategoryView extends LinearLayout {

    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    TagCategoryAdapter adapter;

    public TagCategoryView(Context context) {
        super(context);
        init();
    }

    public TagCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }


    private void init() {
        LinearLayout linearLayout = (LinearLayout) View.inflate(getContext(), R.layout.item_tag_category_container, this);
        recyclerView = (RecyclerView) linearLayout.findViewById(R.id.rv_containers);
        // Starts with one span, and setTags widens it to the tag count.
        layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TagCategoryAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setTags(List<String> tags) {
        // One span per tag keeps every tag in one row; for example, 4 tags give 4 columns. Zero
        // tags fall back to 1 because GridLayoutManager requires a positive span count.
        layoutManager.setSpanCount(tags.size() == 0 ? 1 : tags.size());
        // Tags are applied only while the adapter is empty. Later calls change the span count but
        // keep the first tag list and the current selection.
        if (adapter.getItemCount() == 0) {
            adapter.setTags(tags);
        }
    }

    public void setOnItemClickListener(TagCategoryAdapter.OnItemClickListener clickListener) {
        adapter.setClickListener(clickListener);
    }
}
