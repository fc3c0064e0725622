/*
 * Vertical LinearLayout that shows a list of templates as one ContainerBase child each, reusing
 * children across calls to setItems. setItems copies the list, and refreshChildViews reconciles
 * the children with it. Child i shows item i; missing children are created through
 * ContainerFactory, and extra ones are removed from the end. Every child is cast to ContainerBase,
 * so no other views should be added.
 */
package com.business.modulation.sdk.view.support.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.ContainerFactory;

import java.util.ArrayList;
import java.util.List;

public class VerticalListLayout<T extends TemplateBase, C extends ContainerBase> extends LinearLayout {
    private List<T> items;

    public VerticalListLayout(Context context) {
        this(context, null);
    }

    public VerticalListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
    }

    public void setItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Copies into its own list, so later changes to the caller's list are not seen until the
        // next setItems.
        this.items.clear();
        this.items.addAll(items);
        refreshChildViews();
    }

    private void refreshChildViews() {
        int childCount = getChildCount();
        int topicSize = items.size();
        // For example, 3 children and 5 items update children 0 to 2 and create containers for
        // items 3 and 4.
        if (topicSize > childCount) {
            for (int i = 0; i < topicSize; i++) {
                // Updates existing children and creates new ones from index childCount on; a null
                // container shifts later children.
                if (i >= childCount) {
                    T item = items.get(i);
                    ContainerBase containerBase = ContainerFactory.create(getContext(), item);
                    if (containerBase != null) {
                        containerBase.updateView(item);
                        addView(containerBase);
                    }
                } else {
                    T item = items.get(i);
                    ContainerBase containerBase = (ContainerBase) getChildAt(i);
                    if (containerBase != null) {
                        containerBase.updateView(item);
                    }
                }
            }
        } else if (topicSize < childCount) {
            for (int i = 0; i < childCount; i++) {
                // Updates every item and removes the extra trailing children.
                if (i < topicSize) {
                    T item = items.get(i);
                    ContainerBase containerBase = (ContainerBase) getChildAt(i);
                    if (containerBase != null) {
                        containerBase.updateView(item);
                    }
                } else {
                    // Always removes at topicSize, since each removal shifts the next child down;
                    // 5 children and 2 items remove index 2 three times.
                    removeViewAt(topicSize);
                }
            }
        } else {
            for (int i = 0; i < topicSize; i++) {
                T item = items.get(i);
                ContainerBase containerBase = (ContainerBase) getChildAt(i);
                if (containerBase != null) {
                    containerBase.updateView(item);
                }
            }
        }
    }
}
