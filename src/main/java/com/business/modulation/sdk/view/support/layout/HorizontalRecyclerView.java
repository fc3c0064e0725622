/*
 * Horizontal RecyclerView that remembers where each list was scrolled and restores that place when
 * an adapter or new data is bound. It saves the first visible position and its left offset in two
 * static maps shared by every instance and keyed by scrollKey. onScrollStateChanged writes them
 * when scrolling stops, and restoreScrollState reads them after bindAdapter or setData. A key of
 * -1 falls back to the view's hashCode.
 */
package com.business.modulation.sdk.view.support.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.business.modulation.sdk.export.view.adapter.TemplateRecyclerAdapter2;
import com.business.modulation.sdk.model.TemplateBase;

import java.util.HashMap;
import java.util.List;

public class HorizontalRecyclerView extends RecyclerView {
    /**
     * Static, so a caller-chosen key restores the same place in any view bound with it later, such
     * as a recycled row.
     */
    protected static HashMap<Integer, Integer> scrollOffsets = new HashMap<>();
    protected static HashMap<Integer, Integer> scrollPositions = new HashMap<>();

    /**
     * Stays 0 until the first restore, so stops before that are saved under key 0.
     */
    protected int scrollKey;

    public HorizontalRecyclerView(Context context) {
        super(context);
        initLayout(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        setFocusable(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only state saved under this instance's own hash-code fallback key is dropped on detach.
        if (scrollKey == hashCode()) {
            scrollPositions.remove(scrollKey);
            scrollOffsets.remove(scrollKey);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Saves only when scrolling stops; item 3 scrolled 40 px past the left edge gives position
        // 3 and offset -40.
        if (state == SCROLL_STATE_IDLE) {
            if (getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                int offset = linearLayoutManager.findViewByPosition(position) == null ? 0 : linearLayoutManager.findViewByPosition(position).getLeft();
                scrollPositions.put(scrollKey, position);
                scrollOffsets.put(scrollKey, offset);
            }
        }
    }

    private OnScrollChangedListener scrollListener;

    public void setOnScrollListener(OnScrollChangedListener onScrollListener) {
        scrollListener = onScrollListener;
    }

    @Override
    public TemplateRecyclerAdapter2 getAdapter() {
        // Any adapter set on this view must be a TemplateRecyclerAdapter2, or this cast fails.
        return (TemplateRecyclerAdapter2) super.getAdapter();
    }

    public void bindAdapter(TemplateRecyclerAdapter2 adapter, int key) {
        if (adapter != null) {
            try {
                this.setAdapter(adapter);
                restoreScrollState(this, key);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void setData(List<TemplateBase> data, int key) {
        // Without a bound adapter the data is dropped.
        if (getAdapter() != null) {
            getAdapter().setItems(data);
            getAdapter().notifyDataSetChanged();
            // Restored after the refresh so the saved place applies to the new items.
            restoreScrollState(this, key);
        }
    }

    /**
     * 恢复滚动状态
     */
    private void restoreScrollState(HorizontalRecyclerView recyclerView, int key) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            key = key == -1 ? recyclerView.hashCode() : key;
            this.scrollKey = key;

            Integer scrollOffset = scrollOffsets.get(key);
            Integer scrollPosition = scrollPositions.get(scrollKey);
            int offset = scrollOffset == null ? 0 : scrollOffset;
            // A key with nothing saved scrolls to the start.
            int position = scrollPosition == null ? 0 : scrollPosition;
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, offset);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }
}
