/*
 * Shows a separate empty-state view in place of the list whenever the adapter has no items.
 * setAdapter keeps one observer on whichever adapter is current. setEmptyView places the empty
 * view beside the list in its parent, and updateEmptyState applies the item-count rule.
 * showEmptyView and hideEmptyView set visibility by hand, and showEmptyView also turns the
 * automatic check off.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * 空布局替换显示
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * It starts true and only showEmptyView clears it; while it is false, updateEmptyState leaves
     * both views as they are.
     */
    private boolean emptyCheckEnabled = true;

    /**
     * The same observer instance is moved by setAdapter from the old adapter to the new one, so a
     * replaced adapter stops notifying it.
     */
    final AdapterDataObserver dataObserver = new EmptyDataObserver(this);

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        if (null != oldAdapter) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (null != adapter) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Does nothing without an empty view or an adapter, or while checking is off; a count of 0
     * shows the empty view and hides the list, and any other count does the reverse.
     */
    void updateEmptyState() {
        if (emptyView != null) {
            if (getAdapter() != null && emptyCheckEnabled) {
                if (getAdapter().getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    this.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    this.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Reads the current parent, so the list must already be attached; with a null parent the
     * inflated view is stored but added nowhere.
     */
    public void setEmptyView(int layoutId) {
        ViewParent parent = this.getParent();
        View view;
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        if (parent instanceof BGARefreshLayout) {
            view = inflater.inflate(layoutId, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            ((BGARefreshLayout) parent).addView(view, 1, lp);
        } else {
            // Inflating with the parent as root gives the empty view its layout params; it is then added to it.
            view = inflater.inflate(layoutId, (ViewGroup) parent, false);
            if (parent != null) {
                ((ViewGroup) parent).addView(view);
            }
        }
        emptyView = view;
    }

    /**
     * A view passed here is added only when the parent is a BGARefreshLayout, at index 1 with
     * match-parent params; in any other parent the caller must place it.
     */
    public void setEmptyView(View emptyView) {
        ViewParent parent = this.getParent();
        if (parent instanceof BGARefreshLayout) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            ((BGARefreshLayout) parent).addView(emptyView, 1, lp);
        }
        this.emptyView = emptyView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Needs setEmptyView first, since emptyView is dereferenced; later updateEmptyState calls then
     * leave this state alone.
     */
    public void showEmptyView() {
        emptyCheckEnabled = false;
        emptyView.setVisibility(View.VISIBLE);
        this.setVisibility(View.GONE);
    }

    /**
     * Only flips visibility and does not turn the count check back on.
     */
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        this.setVisibility(View.VISIBLE);
    }


}
